#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs in target/aar on the class path, makes R with
# Debian's aapt and tells Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
res=()
packages=()
for scope in main test; do
    out=$T/classes
    [ $scope = test ] && out=$T/test-classes
    mkdir -p "$out"
    for aar in "$T"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        [ $scope = test ] && [ -e "$T/aar/main/$name.aar" ] && continue
        x=$T/aar/x/$name
        rm -rf "$x" && mkdir -p "$x"
        unzip -qo "$aar" -d "$x"
        for jar in "$x"/classes.jar "$x"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        if [ $scope = main ] && [ -n "$(ls -A "$x/res" 2>/dev/null)" ] && [ -s "$x/R.txt" ]; then
            # aapt v1 takes no <id name="x"/>, only <item type="id" name="x"/>.
            sed -i -e 's#<id #<item type="id" #g' -e 's#</id>#</item>#g' "$x"/res/values*/*.xml
            res+=(-S "$x/res")
            packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
done
mkdir -p "$T/generated-sources/aapt" "$T/android" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J "$T/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$T/android/resources.ap_"
cp src/main/AndroidManifest.xml "$T/android/"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$T/android/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.norralix.gruporic
EOF
