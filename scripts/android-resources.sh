#!/bin/bash
# Unpacks the Android archives (AARs) that Maven copied to target/aars and runs Debian's aapt:
# classes of compile-scope AARs go to target/classes, of test-scope AARs to target/test-classes;
# R.java for the app and each library package goes to target/generated-sources/r, and the
# resource package that Robolectric loads to target/app.ap_.
set -euo pipefail
target="$1"
framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar"
res_args=()
packages=()
for scope_dir in "$target"/aars/*; do
  [ -d "$scope_dir" ] || continue
  scope="$(basename "$scope_dir")"
  dest="$target/classes"
  [ "$scope" = test ] && dest="$target/test-classes"
  for aar in "$scope_dir"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    out="$target/aar/$name"
    rm -rf "$out"
    unzip -q -o "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ "$scope" != test ]; then
      if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        res_args+=(-S "$out/res")
      fi
      pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)"
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done
extra=""
if [ ${#packages[@]} -gt 0 ]; then extra="$(IFS=:; echo "${packages[*]}")"; fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" ${extra:+--extra-packages "$extra"} \
  "${assets[@]}" -J "$target/generated-sources/r" -F "$target/app.ap_"
