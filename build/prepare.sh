#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by the pom in generate-sources):
# 1. copies the first-commit sources that build/excluded.txt does not list, and stubs/java, to
#    target/app-src, the one source root javac sees (so -sourcepath can't pull a listed file in);
# 2. puts each AAR's classes.jar (and libs/*.jar) into target/classes;
# 3. links src/main/res with the AARs' resources through Debian's aapt into target/resources.ap_,
#    writes R.java for com.velvorio and every library package, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. sources
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|^src/main/java/||' build/excluded.txt | sort -u > "$T/excluded.sorted"
(cd src/main/java && find . -name '*.java' | sed 's|^\./||' | sort) > "$T/sources.sorted"
comm -23 "$T/sources.sorted" "$T/excluded.sorted" > "$T/sources.built"
tar -C src/main/java -cf - -T "$T/sources.built" | tar -C "$T/app-src" -xf -
if [ -d stubs/java ]; then cp -a stubs/java/. "$T/app-src/"; fi

# 2. the AARs' classes, unpacked once into target/aar-classes and copied to target/classes
res_args=()
packages=()
mkdir -p "$T/aars"
for file in "$T"/aar-files/*.aar; do
  dir="$T/aars/$(basename "$file" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$file" -d "$dir"
    [ -d "$dir/res" ] && python3 build/fix-res.py "$dir/res"
  fi
done
mkdir -p "$T/aar-classes"
for aar in "$T"/aars/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  if [ ! -f "$aar/.classes-done" ]; then
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null || true; done
    touch "$aar/.classes-done"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != com.velvorio ] && packages+=("$pkg")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
done

cp -a "$T/aar-classes/." "$T/classes/"

# 3. resources and R
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.velvorio
PROPS
