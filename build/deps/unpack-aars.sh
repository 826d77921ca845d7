#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies left in $1/aars into $1/aar/<name>/, rewrites the
# <id name="..."/> values that Debian's aapt v1 can't read, merges every classes.jar (and the
# jars under libs/) into $1/aar-classes.jar, and writes $1/aar-res.txt (one res dir a line) and
# $1/aar-packages.txt (the AARs' packages, for aapt's --extra-packages).
set -euo pipefail
out=$1
rm -rf "$out/aar" "$out/aar-merged"
mkdir -p "$out/aar" "$out/aar-merged"
: > "$out/aar-res.txt"
: > "$out/aar-packages.txt"
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/aar-merged" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    echo "$dir/res" >> "$out/aar-res.txt"
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$out/aar-packages.txt"
done
# SmartRefreshLayout 2.0.5 as served names the old support-library classes: rename them to AndroidX.
java "$(dirname "$0")/Jetify.java" "$out/aar-merged/com/scwang"
rm -f "$out/aar-classes.jar"
(cd "$out/aar-merged" && jar cf "$out/aar-classes.jar" .)
