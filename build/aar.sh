#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aar by maven-dependency-plugin) into
# target/classes and runs Debian's aapt to make com.fjxhx.ehome.R, the libraries' R classes
# and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-classes" "$T/aar-x" "$T/generated-sources/r"
stamp="$T/aar-x/.stamp"
res_args=()
pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ] || [ ! -d "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$T/aar-classes"; fi
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && pkgs+=("$pkg")
done
touch "$stamp"
# Robolectric's own AAR dependencies (androidx.test) go on the test class path only.
mkdir -p "$T/test-classes"
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qo "$aar" classes.jar -d "$T/aar-test/x" && unzip -qo "$T/aar-test/x/classes.jar" -d "$T/test-classes"
done
cp -r "$T/aar-classes/." "$T/classes/"
pkgs+=(com.common)   # the app's own module com.common reads its resources through com.common.R
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"
