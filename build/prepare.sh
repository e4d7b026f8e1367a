#!/usr/bin/env bash
# Run by Maven (generate-sources): bash build/prepare.sh <project dir> <build dir>
# 1. Unpacks the classes of the AARs that Maven copied to <build dir>/aars into the output folder
#    (Maven puts no AAR on a class path); the test AARs' classes go to the test output folder.
# 2. Compiles src/main/AndroidManifest.xml and src/main/res with the AARs' res by Debian's aapt:
#    R.java for the app and for every library package, and the resource package Robolectric loads.
# 3. Writes com/android/tools/test_config.properties, which tells Robolectric where those are.
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
here=$(cd "$(dirname "$0")" && pwd)

unpack() { # <aar> <class folder>
  local aar=$1 classes=$2 tmp
  tmp=$(mktemp -d)
  unzip -qo "$aar" -d "$tmp"
  mkdir "$tmp/jar"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$tmp/jar"; fi
  done
  # A module descriptor would make javac treat the class folder as a module.
  rm -rf "$tmp/jar/META-INF" "$tmp/jar/module-info.class"
  case $(basename "$aar") in
    # Built on the old support library (build/jetify.py).
    dagger-android-support-*|album-*|ahbottomnavigation-*|core-0.9.6.0.aar|library-1.4.2.aar)
      find "$tmp" \( -path "$tmp/jar/*.class" -o -path "$tmp/res/*.xml" \) -exec python3 "$here/jetify.py" {} + ;;
  esac
  cp -r "$tmp/jar/." "$classes/"
  if [ -d "$tmp/res" ]; then
    local name
    name=$(basename "$aar" .aar)
    mkdir -p "$out/aar-res/$name"
    cp -r "$tmp/res" "$out/aar-res/$name/"
    grep -o 'package="[^"]*"' "$tmp/AndroidManifest.xml" | head -1 | cut -d'"' -f2 > "$out/aar-res/$name/package"
  fi
  rm -rf "$tmp"
}

stamp=$out/aars/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$out/aars" -name '*.aar' -newer "$stamp")" ]; then
  rm -rf "$out/aar-res"
  mkdir -p "$out/classes" "$out/test-classes" "$out/aar-res"
  for aar in "$out"/aars/main/*.aar; do unpack "$aar" "$out/classes"; done
  for aar in "$out"/aars/test/*.aar; do
    [ -f "$out/aars/main/$(basename "$aar")" ] || unpack "$aar" "$out/test-classes"
  done
  touch "$stamp"
fi

res_args=(-S "$base/src/main/res")
packages=com.norrira.chat
for dir in "$out"/aar-res/*/; do
  res_args+=(-S "$dir/res")
  packages="$packages:$(cat "$dir/package")"
done
# Debian's framework (API 29) has no name for the remoteMessaging foreground-service type (API 34):
# aapt compiles the manifest without it; Robolectric reads the manifest as it is.
sed 's/ *android:foregroundServiceType="remoteMessaging"//' "$base/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$packages" -F "$out/resources.ap_"

config=$out/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dravovia.notify
PROPS
