#!/usr/bin/env bash
# Compiles the app's res/ with the unpacked libraries' res/ through Debian's aapt: R.java for the app and every library
# package, and the resource table (.ap_) that Robolectric loads; then writes Robolectric's test_config.properties.
# Usage: aapt.sh <project root> <app target dir> <libs target dir>
set -euo pipefail
root=$(cd "$1" && pwd); target="$2"; libs="$3"
framework=/usr/share/android-framework-res/framework-res.apk
manifest="$root/src/main/AndroidManifest.xml"
mkdir -p "$target/generated-sources/r" "$target/robolectric-config/com/android/tools" "$root/src/main/assets"
args=(); packages=()
for dir in "$libs"/aars/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M "$manifest" -I "$framework" -S "$root/src/main/res" "${args[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.midatix.cleaner
PROPS
