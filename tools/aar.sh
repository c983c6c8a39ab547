#!/bin/bash
# Run by Maven (exec, generate-sources) after dependency:copy-dependencies has put the compile-scope
# .aar files in target/aar. Usage: tools/aar.sh FRAMEWORK_RES_APK
# Each AAR: classes.jar (and libs/*.jar) -> target/classes, so javac and surefire see them; res/ -> one
# more -S. aapt v1 then packages the app's res (first -S wins) and the libraries' into target/app-res.apk,
# and writes R.java for the app and for each library package that has res (its classes read its own R).
set -eu
cd "$(dirname "$0")/.."
t=target; res="-S src/main/res"; pkgs=""
mkdir -p $t/classes $t/generated-sources/r
for aar in $t/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -e "$j" ] || unzip -qo "$j" -d $t/classes; done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  # aapt v1 rejects what aapt2 accepts: a format on an android: attr in a declare-styleable
  # (constraintlayout), and @id/x used before the @+id/x that declares it (material layouts)
  sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$d"/res/values/values.xml
  sed -i 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml 2>/dev/null || true
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -I "$1" \
  --extra-packages "${pkgs#:}" -J $t/generated-sources/r -F $t/app-res.apk
