#!/usr/bin/env bash
# Unpacks the androidx AARs (classes into target/classes), links their res/ with the app's by
# Debian's aapt into R.java and target/resources.ap_, and points Robolectric's
# binary resource mode at the result. Run by Maven at generate-sources.
set -euo pipefail
top=$(pwd); t=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/generated-sources/aapt" "$t/extra-android"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/aapt" "$t/test-classes/com/android/tools"

res_args=(); packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aar-x/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on redeclared android: attrs.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# android:lStar (API 31) is missing from Debian's framework-res (API 29): a tiny package adds it.
extra=$t/extra-android; mkdir -p "$extra/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$extra/AndroidManifest.xml"
cat > "$extra/res/values/public.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$extra/AndroidManifest.xml" -S "$extra/res" -I "$framework" -F "$extra/android.apk"

extra_packages=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -I "$extra/android.apk" --extra-packages "$extra_packages" \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_" 2>&1 | { grep -v -e 'entry count inconsistent' -e 'beyond type entryCount' || true; }

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zalmerel.scoreboard
PROPS
