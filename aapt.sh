#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt: R.java for cn.drabevex.buddha.common,
# cn.drabevex.android and each AAR package (cn.drabevex.nianzhu.R is the committed file),
# the resource apk Robolectric loads, and the test_config.properties that points it there.
set -euo pipefail
cd "$(dirname "$0")"
out=${1:-target}
gen=$out/generated-sources/r
res_args=()
# unpack each AAR that Maven copied: its classes.jar goes on the class path (pom.xml), its res/ into aapt
for file in "$out"/aar/*.aar; do
  dir=${file%.aar}
  [ "$dir/classes.jar" -nt "$file" ] || { rm -rf "$dir"; unzip -qo "$file" -d "$dir"; touch "$dir/classes.jar"; }
done
packages=cn.drabevex.android
for aar in "$out"/aar/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ]; then
    # aapt rejects <id name="x"/>: rewrite to <item type="id" name="x"/> in a copy
    fixed=$out/aar-res/$name
    rm -rf "$fixed"; mkdir -p "$fixed"; cp -r "$aar/res/." "$fixed"
    grep -rlZ '<id ' "$fixed" --include='*.xml' | xargs -0r sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g' || true
    res_args+=(-S "$fixed")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -f "$aar/R.txt" ] && [ -s "$aar/R.txt" ] && packages=$packages:$pkg
  fi
done
rm -rf "$gen"; mkdir -p "$gen" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$out/resources.ap_" --custom-package cn.drabevex.buddha.common --extra-packages "$packages"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$out")/resources.ap_
android_custom_package=cn.drabevex.nianzhu
PROPS
