#!/usr/bin/env bash
# Build step that pom.xml runs. "unpack": unzip each AAR that Maven copied to target/aar-files
# (its classes.jar goes on the class path). "package": Debian's aapt makes R.java for the app and
# for each library package, and the resources apk that Robolectric loads.
set -euo pipefail
mode=$1
target=$2
case "$mode" in
unpack)
  mkdir -p "$target/aar"
  for f in "$target"/aar-files/*.aar; do
    d="$target/aar/$(basename "$f" .aar)"
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && jar xf "$f")
  done
  ;;
package)
  res=()
  packages=()
  for d in "$target"/aar/*/; do
    # The old support library (the image slider needs its classes) repeats androidx's resources.
    case "$(basename "$d")" in *-28.0.0) continue ;; esac
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  out="$target/generated-sources/r"
  rm -rf "$out" && mkdir -p "$out"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$out" -F "$target/resources.ap_"
  ;;
esac
