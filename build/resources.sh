#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes.jar and libs/*.jar contents into target/classes (compile and
# test class path), patches their res for Debian's aapt v1, and runs aapt: R sources into
# target/generated-sources/r, resources and assets into target/resources.apk (for Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target gen=target/generated-sources/r
extract() {
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else mkdir -p "$2" && (f=$(realpath "$1") && cd "$2" && jar xf "$f"); fi
}
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && extract "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || extract "$j" "$t/classes"; done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  # aapt v1 rejects <id name=>, format= on android: attrs, and forward @id/ references
  find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # src/main/java/androidx/cardview/R.java is kept in the sources: no generated twin
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.apk" \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
