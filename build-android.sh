#!/usr/bin/env bash
# Maven step (generate-sources): unpacks the AARs that target/aars.txt lists, puts their classes in
# target/classes, makes R and the resource apk with aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar gen=target/generated-sources/r apk=$PWD/target/resources.ap_
rm -rf "$out" "$gen" && mkdir -p "$out" "$gen" target/classes target/test-config/com/android/tools
res=(-S src/main/res) pkgs=()
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir=$out/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects three aapt2 forms: <id name=../> in values, format= on android: attrs in
        # a declare-styleable, and an @id/ used before its @+id/.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" \
    "${res[@]}" -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-config/com/android/tools/test_config.properties <<EOF
android_resource_apk=$apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.valrelin.melmelio
EOF
