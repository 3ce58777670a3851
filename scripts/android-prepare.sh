#!/usr/bin/env bash
# Run by Maven (generate-sources) with the build directory (target/) as $1: unpacks the AARs that
# copy-dependencies put in $1/aars, puts their classes into $1/classes (test-only AARs: $1/test-classes),
# then has aapt build R ($1/generated-sources/r) and $1/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for aar in $t/aars/runtime/*.aar $t/aars/test/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  [ -e "$d" ] && continue  # the test set repeats the runtime AARs
  out=$t/classes; [[ $aar == $t/aars/test/* ]] && out=$t/test-classes
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $out; done
  [ $out = $t/classes ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  # aapt v1 reads neither <id name=".."/> nor a format on android: attrs; both rewrites keep the meaning
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
  res+=(-S "$d/res")
done
rm -rf $t/aars  # copy-dependencies never deletes
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
