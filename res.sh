#!/usr/bin/env bash
# Unpacks the AAR dependencies into target/classes and compiles the app's and the AARs' resources with aapt.
set -euo pipefail
t=target; A=$t/aar-x; rm -rf $A $t/generated-sources/r; mkdir -p $A $t/generated-sources/r $t/classes $t/test-classes
# AARs of the tests alone (Robolectric's androidx.test) go to the test class path
for a in $t/aar-test/*.aar; do
  [ -f $t/aar/$(basename "$a") ] || { unzip -q -o -p "$a" classes.jar > $t/test.jar; unzip -q -o $t/test.jar -d $t/test-classes; }
done
for a in $t/aar/*.aar; do
  d=$A/$(basename "$a" .aar); mkdir -p $d; unzip -q -o "$a" -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $t/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/classes; done
done
# Jetifier's rewrite for the video player, still on the support library: the appcompat names have the same length
perl -pi -e 's#android/support/v7/#androidx/appcompat/#g' $t/classes/cn/jzvd/*.class
# aapt v1: the first -S wins, so the app comes first, then libraries before the ones they depend on
FIRST="material facebook-share facebook-common preference appcompat appcompat-resources constraintlayout recyclerview viewpager2 fragment coordinatorlayout transition cardview core"
S=(-S src/main/res); seen=" "
for n in $FIRST; do for d in $A/$n-[0-9]*; do [ -d $d/res ] && { S+=(-S $d/res); seen="$seen$(basename $d) "; }; done; done
for d in $A/*; do case "$seen" in *" $(basename $d) "*) continue;; esac; [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && S+=(-S $d/res); done
P=$(for d in $A/*; do grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2; done | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r --extra-packages $P -F $t/resources.ap_
