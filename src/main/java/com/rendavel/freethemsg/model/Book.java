package com.rendavel.freethemsg.model;

import java.io.Serializable;

/**
 * A row of livros: the book's id and name.
 */
public class Book implements Serializable {

    private Integer id;
    private String bookName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
