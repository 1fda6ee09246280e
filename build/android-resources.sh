#!/usr/bin/env bash
# Android part of the build, run by Maven in generate-sources:
# unpacks the AARs Maven copied to target/aar (classes into target/classes, res into
# target/android/res with the rewrites Debian's aapt 1 needs), runs aapt over the app's
# res and the AARs' res, and compiles R for the app and for every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
APP_PKG=evbetra.app.speakerlouder90
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=${1:-target}
OUT=$T/android
# Packages named by the code or by stand-ins that need an R of their own.
EXTRA_R_PACKAGES="com.applovin.sdk"
# Resource priority: the first AAR listed wins over the later ones.
ORDER="material appcompat appcompat-resources constraintlayout recyclerview cardview
coordinatorlayout navigation-ui navigation-fragment navigation-runtime navigation-common
preference lottie colorpickerview media fragment activity viewpager2 viewpager transition
drawerlayout dynamicanimation customview vectordrawable-animated vectordrawable core"

mkdir -p "$OUT/unpacked" "$OUT/res" "$OUT/r" "$T/classes" "$T/tmp"
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$OUT/unpacked/$name"
  [ -d "$dir" ] && continue
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$OUT/res/$name"
    find "$OUT/res/$name" -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' \
      -e 's#="@id/#="@+id/#g'
  fi
done

res_args=(-S src/main/res)
seen=" "
for name in $ORDER; do
  [ -d "$OUT/res/$name" ] && res_args+=(-S "$OUT/res/$name") && seen="$seen$name "
done
for dir in "$OUT"/res/*/; do
  name=$(basename "$dir")
  case "$seen" in *" $name "*) ;; *) res_args+=(-S "$OUT/res/$name");; esac
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$OUT/r" && mkdir -p "$OUT/r"
aapt package -f --auto-add-overlay --non-constant-id --no-version-vectors -m \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -J "$OUT/r" -F "$OUT/resources.ap_" \
  "${assets[@]}" "${res_args[@]}"

app_r="$OUT/r/${APP_PKG//.//}/R.java"
sed -i 's/public static final class/public static class/' "$app_r"
kinds=$(grep -oE 'public static class [a-z_]+' "$app_r" | awk '{print $4}')
packages=$EXTRA_R_PACKAGES
for manifest in "$OUT"/unpacked/*/AndroidManifest.xml; do
  packages="$packages $(grep -oE 'package="[^"]+"' "$manifest" | head -1 | cut -d'"' -f2)"
done
for pkg in $(echo "$packages" | tr ' ' '\n' | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  file="$OUT/r/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$file")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for kind in $kinds; do
      echo "  public static final class $kind extends $APP_PKG.R.$kind {}"
    done
    echo "}"
  } > "$file"
done
find "$OUT/r" -name R.java > "$T/tmp/r-files.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/tmp/r-files.txt"
