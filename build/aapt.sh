#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), then compiles the resources with
# Debian's aapt: R for the app and each library, the resource package and Robolectric's test_config.properties.
# Argument: the app's package. Run by Maven in generate-sources, from the project root.
set -euo pipefail
pkg=$1
root=$(pwd); t=$root/target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
unpack() { # $1 = aar, $2 = classes folder
  local d=$t/aar/$(basename "$1" .aar)
  if [ ! -e "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/*' 'module-info.class' || [ $? -eq 11 ]; fi
    done
    # aapt v1 reads no <id name="x"/>
    [ -d "$d/res" ] && grep -rl '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' || true
    touch "$d/.done"
  fi
}
res=(-S "$root/src/main/res"); extra=()
for a in "$t"/aars/main/*.aar; do
  unpack "$a" "$t/classes"
  d=$t/aar/$(basename "$a" .aar)
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] && res+=(-S "$d/res")
  fi
done
for a in "$t"/aars/test/*.aar; do [ -e "$a" ] && unpack "$a" "$t/test-classes"; done
out=$(aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" 2>&1) || { echo "$out"; exit 1; }
echo "$out" | grep -v 'nothing matches overlay file' || true
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
