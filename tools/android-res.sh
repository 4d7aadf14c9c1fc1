#!/usr/bin/env bash
# Android build steps that Maven lacks. Run by exec-maven-plugin at generate-sources, right after
# maven-dependency-plugin has copied every resolved AAR to <target>/aar/*.aar.
#  1. unzips each AAR and puts the contents of its classes.jar (and libs/*.jar) into <target>/classes,
#     so they are on javac's and surefire's classpath (Maven leaves .aar files off every classpath);
#  2. aapt (v1): app res + the res of every AAR that has some -> R.java for the app package and for each
#     such AAR's package (<target>/generated-sources/r), and a resource apk for Robolectric;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where apk and manifest are.
# usage: android-res.sh <project basedir> <project build directory>
set -euo pipefail
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$0: $tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
base=$(cd "$1" && pwd); mkdir -p "$2"; target=$(cd "$2" && pwd)
manifest=$base/src/main/AndroidManifest.xml
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res"); pkgs+=("$(pkg_of "$dir/AndroidManifest.xml")")
  fi
done

pkgs+=(evdalor.video)  # the video player package of this app reads its own R
# The app's res come first so they override the libraries'; the AARs' res are overlays.
(IFS=:; set -x; aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "${pkgs[*]}" -J "$gen" -F "$target/resources.ap_")

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$(pkg_of "$manifest")
PROPS
