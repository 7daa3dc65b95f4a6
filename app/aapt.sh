#!/usr/bin/env bash
# Compiles the app's res/ with the libraries' (unpacked by ../libs) through Debian's aapt: R for the
# app and each library package, and the resources apk that Robolectric loads.
set -euo pipefail
top=$1; aar=$2; target=$3
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=()
while read -r dir; do args+=(-S "$dir"); done < "$aar/resdirs.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" \
    -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(cat "$aar/packages.txt")" -F "$target/resources.ap_"
# android:lStar (API 31) was dropped from the libraries' res/; their code still reads this field.
find "$gen" -name R.java -exec sed -i \
    's/^\(\s*\)public static final int ColorStateListItem_lStar = \(.*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dorredex.fwalert
PROPS
