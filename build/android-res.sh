#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars, puts its classes on the class path
# (the build directory's classes) and compiles the app's res with the AARs' res into R and target/app.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
out="${1:-target}"
aars="$out/aars"
mkdir -p "$out/classes" "$out/generated-sources/r"
for f in "$aars"/*.aar; do
    d="${f%.aar}"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$f")")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && (cd "$out/classes" && jar xf "$(realpath "$j")")
        done
    fi
done
rm -rf "$out/classes/META-INF"
res=() packages=()
for d in "$aars"/*/; do
    if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
        res+=(-S "${d}res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/app.ap_" --extra-packages "$extra"
