#!/usr/bin/env bash
# Unzips each AAR's classes into the class dirs, then runs Debian's aapt over the app's res/ and
# every AAR's res/: R.java for the app and each library package (same ids), and target/resources.ap_
# for Robolectric.
set -euo pipefail
T=${1:-target}
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

extract() { # $1 = dir of copied *.aar files, $2 = classes dir
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    d="${a%.aar}/"
    rm -rf "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -rf "$2/META-INF"
}
extract "$T/aar" "$T/classes"
if [ -d "$T/aar-test" ]; then extract "$T/aar-test" "$T/test-classes"; fi

res_args=(-S "$BASE/src/main/res")          # app first: the first -S wins
pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"
