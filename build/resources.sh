#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <target>/aars (classes onto the class path, res/ for aapt),
# then compiles the app's resources with Debian's aapt into <target>/resources.ap_ and the R classes,
# and points Robolectric at that package.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]; fi
  done
done

# aapt v1 rejects a format on a redeclared android: attribute.
sed -i -E 's/<attr format="[^"]*" name="(android:[A-Za-z]+)"/<attr name="\1"/g' "$target"/aar/constraintlayout-*/res/values/values.xml

# framework-res.apk is API 29: androidx.core's android:lStar (API 31) is declared in a tiny "android" package.
if [ ! -f "$target/lstar.apk" ]; then
  mkdir -p "$target/lstar/res/values"
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$target/lstar/AndroidManifest.xml"
  printf '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>\n' > "$target/lstar/res/values/values.xml"
  aapt package -f -x -M "$target/lstar/AndroidManifest.xml" -S "$target/lstar/res" -I "$framework" -F "$target/lstar.apk"
fi

# The libraries whose R classes their inflated views read at run time.
res=(); pkgs=()
for lib in media3-ui constraintlayout recyclerview core customview-poolingcontainer; do
  dir=$(ls -d "$target"/aar/"$lib"-[0-9]* | head -n 1)
  res+=(-S "$dir/res")
  pkgs+=("$(grep -o -m 1 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" -I "$target/lstar.apk" \
  -S "$root/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=net.jalbedex.jalbedex_flutter
PROPS
