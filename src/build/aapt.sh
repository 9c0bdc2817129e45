#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put
# the main-scope AARs in target/aars and the test-only AARs in target/aars-test.
# $1 = ${project.build.directory}, $2 = ${project.basedir}
set -euo pipefail
T="$1"; B="$2"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aapt"
res=(-S "$B/src/main/res"); pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # pre-AndroidX library (e.g. vlayout): rewrite android.support.* refs to AndroidX (a mini Jetifier)
    n=$(unzip -p "$j" '*.class' | grep -acE 'android/support/(annotation|v4/view|v7)/' || true)
    if [ "$n" -gt 0 ]; then
      java -jar "$T/tools/jarjar.jar" process "$B/src/build/jetify.rules" "$j" "$j.jetified" && mv "$j.jetified" "$j"
      echo "jetified $(basename "$d")/$(basename "$j")"
    fi
    unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for aar in "$T"/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  d="$T/aar-x/test-$(basename "$aar" .aar)"; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/test-classes" -x 'META-INF/*' 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/test-classes" -x 'META-INF/*'; done
done
extra=$(printf '%s\n' "${pkgs[@]}" com.fenvatec.interdefend | sort -u | paste -sd: -)
echo "aapt: ${#pkgs[@]} AARs with res; extra packages: $extra"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" -A "$B/src/main/assets" -I "$FW" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
