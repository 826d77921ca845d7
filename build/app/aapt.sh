#!/usr/bin/env bash
# Links src/main/AndroidManifest.xml and src/main/res with the AARs' res (listed by the deps
# module) through Debian's aapt, writing R.java for the app, the own packages that import their
# own R and every AAR's package into $3, and the linked resources into $4 (resources.ap_).
set -euo pipefail
root=$1 deps=$2 gen=$3 apk=$4
own="com.quavivia.pbase:com.elvemex.floating:com.libs.core:com.libs.mvvm:com.quavivia.plhb:com.alrevel.share:com.alrevel.quote2:com.baijiahulian.livecore:com.tencent.liteav.demo.play"
libs=$(grep -v '^$' "$deps/aar-packages.txt" | sort -u | paste -sd:)
args=()
while read -r res; do [ -n "$res" ] && args+=(-S "$res"); done < "$deps/aar-res.txt"
rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -A "$root/src/main/assets" \
  --extra-packages "$own:$libs" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$apk"
