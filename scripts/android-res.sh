#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aar: their classes go into target/classes, their res and
# manifests are linked with the project's res by Debian's aapt, which writes R for the app, for
# each module package the sources import and for each AAR's own package. With "test", unpacks the
# test AARs' classes (androidx.test:monitor) for the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ "${1:-}" = test ]; then
  mkdir -p $T/test-aar/classes
  for aar in $T/test-aar/*.aar; do
    [ -e "$aar" ] || continue
    unzip -qo -p "$aar" classes.jar > $T/test-aar/tmp.jar
    unzip -qqo $T/test-aar/tmp.jar -d $T/test-aar/classes
  done
  rm -f $T/test-aar/tmp.jar
  exit 0
fi

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
X=$T/aar-x
rm -rf $X $T/generated-sources/r
mkdir -p $X $T/classes $T/generated-sources/r
RES_ARGS=()
PKGS="com.renrilio.android:com.renrilio.goskibase:com.common.component.basiclib:com.hyphenate.easeui:com.renrilio.logincomponent:com.renrilio.mediacomponent:com.renrilio.minecomponent:com.renrilio.sharecomponent:com.renrilio.trackscomponent"
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qqo "$jar" -d $T/classes
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$name" in support-*) continue;; esac
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
# ARouter 1.5.2 is not jetified: its fragment navigation sets the arguments only on android.app and
# android.support fragments. Its one reference to the support Fragment is pointed at AndroidX's, as
# Jetifier would.
perl -0777 -pi -e 's/\x00\x1fandroid\/support\/v4\/app\/Fragment/\x00\x1eandroidx\/fragment\/app\/Fragment/g' \
  $T/classes/com/alibaba/android/arouter/launcher/_ARouter.class
# The android.support AARs are on the class path only for ARouter: their res stay out.
RES_ARGS=($(printf '%s\n' "${RES_ARGS[@]}" | paste -d' ' - - | grep -v '/support-' | tr ' ' '\n'))
python3 scripts/aar-res-fix.py $X
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"

# Robolectric reads the merged manifest and the linked resources from here.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.renrilio.gosking
PROPS
