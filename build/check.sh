#!/usr/bin/env bash
# Developer check, outside Maven: compiles the sources that build/excluded.txt does not list, with
# stubs/java and a fresh R, into a private folder, and prints javac's errors. Needs one
# `mvn generate-sources` run first (for target/aars and target/aar-classes), and the class path in
# target/classpath.txt (`mvn dependency:build-classpath -Dmdep.outputFile=target/classpath.txt`).
# Usage: build/check.sh OUTDIR [-- extra javac options]
set -uo pipefail
cd "$(dirname "$0")/.."
out=${1:?usage: build/check.sh OUTDIR}; shift
mkdir -p "$out"; out=$(cd "$out" && pwd)
rm -rf "$out/r" "$out/classes"; mkdir -p "$out/r" "$out/classes"
res_args=(); packages=()
for aar in target/aars/*/; do
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" --extra-packages "$extra" \
  > "$out/aapt.txt" 2>&1 || { echo "aapt failed:"; cat "$out/aapt.txt"; exit 1; }
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|^src/main/java/||' build/excluded.txt | sort -u > "$out/excluded.sorted"
(cd src/main/java && find . -name '*.java' | sed 's|^\./||' | sort) > "$out/sources.sorted"
comm -23 "$out/sources.sorted" "$out/excluded.sorted" | sed 's|^|src/main/java/|' > "$out/sources.txt"
[ -d stubs/java ] && find stubs/java -name '*.java' >> "$out/sources.txt"
find "$out/r" -name '*.java' >> "$out/sources.txt"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -implicit:none -d "$out/classes" -sourcepath "" \
  -cp "$(cat target/classpath.txt):target/aar-classes" "$@" @"$out/sources.txt" > "$out/errors.txt" 2>&1
echo "$(grep -c ': error:' "$out/errors.txt") errors in $(wc -l < "$out/sources.txt") files; details in $out/errors.txt"
