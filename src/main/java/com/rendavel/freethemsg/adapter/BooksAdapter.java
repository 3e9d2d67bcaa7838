package com.rendavel.freethemsg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freethemsg.R;
import com.rendavel.freethemsg.model.Book;
import com.rendavel.freethemsg.utils.Utils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.BooksViewHolder>
        implements Filterable {

    private final List<Book> bookList;
    private List<Book> bookListFiltered;
    private Context context;

    public BooksAdapter(List<Book> listBook, Context context) {
        this.bookList = listBook;
        // The shown list starts as a copy of the input. After an empty-query filter it becomes the
        // full list object itself.
        this.bookListFiltered = new ArrayList<>(listBook);
        this.context = context;
    }

    @Override
    public BooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_book, parent, false);
        return new BooksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BooksViewHolder holder, int position) {
        Book b = bookListFiltered.get(position);
        holder.bookNameTextView.setText(b.getBookName());
        // Without a unit argument, setTextSize treats the value as scaled pixels (sp).
        holder.bookNameTextView.setTextSize(Utils.getFontSize(context));
    }

    @Override
    public int getItemCount() {
        return bookListFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means holders are only reused for that same position.
        return position;
    }

    public Book getItem(int position) {
        return bookListFiltered.get(position);
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // Built on the filter's worker thread; only publishResults replaces the shown list
                List<Book> result;

                if (charString.isEmpty()) {
                    // An empty query restores every book by returning the full list itself.
                    result = bookList;
                } else {
                    List<Book> filteredList = new ArrayList<>();
                    for (Book book : bookList) {
                        // NFD splits an accented letter into a base letter plus a combining mark,
                        // and removing non-ASCII drops the mark. So "Gênesis" becomes "GENESIS"
                        // and matches "gen". The query itself is only upper-cased, not normalized.
                        if (Normalizer.normalize(book.getBookName(), Normalizer.Form.NFD)
                                .replaceAll("[^\\p{ASCII}]", "").toUpperCase().contains(charString.toUpperCase())) {
                            filteredList.add(book);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. The whole list is replaced and every row rebound.
                bookListFiltered = (List<Book>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class BooksViewHolder extends RecyclerView.ViewHolder {
        TextView bookNameTextView;

        public BooksViewHolder(View itemView) {
            super(itemView);
            bookNameTextView = itemView.findViewById(R.id.bookNameId);
        }
    }
}
