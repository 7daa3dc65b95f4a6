#!/usr/bin/env bash
# Compiles the app's res/ with the libraries' (unpacked by ../libs) through Debian's aapt: R for the
# app and each library package, and the resources apk that Robolectric loads.
set -euo pipefail
top=$1; aar=$2; target=$3
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
# The app's manifest with the libraries' components that ../libs merged (as the manifest merger would).
awk -v f="$aar/components.xml" '/<\/application>/ { while ((getline l < f) > 0) print l } { print }' \
    "$top/src/main/AndroidManifest.xml" | sed 's/\${applicationId}/com.dorredex.fwalert/' \
    > "$target/AndroidManifest.xml"
args=()
while read -r dir; do args+=(-S "$dir"); done < "$aar/resdirs.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" \
    -M "$target/AndroidManifest.xml" -S "$top/src/main/res" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(cat "$aar/packages.txt")" -F "$target/resources.ap_"
# android:lStar (API 31) was dropped from the libraries' res/; their code still reads this field.
find "$gen" -name R.java -exec sed -i \
    's/^\(\s*\)public static final int ColorStateListItem_lStar = \(.*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dorredex.fwalert
PROPS
