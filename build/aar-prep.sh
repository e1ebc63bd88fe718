#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources), after maven-dependency-plugin has
# copied the AAR dependencies of scope compile/runtime into target/aar/main/ and those of every
# scope into target/aar/test/ (the ones also in main/ are dropped from test/ below). File names
# are groupId.artifactId-version.aar (copy-dependencies with prependGroupId).
#
#  0. unzips each AAR into a folder of the same name (and rewrites aapt2-only <id name="x"/>);
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. runs Debian's aapt over src/main/res plus the res/ of every main AAR, linked against
#     Debian's framework-res.apk, giving
#       - target/generated-sources/r/**/R.java for the app package and for every AAR package
#         that has resources (AAR code reads its own R fields at run time),
#       - target/resources.ap_ : the compiled resource APK that Robolectric's binary resource
#         mode loads (named in com/android/tools/test_config.properties).
#
# usage: aar-prep.sh <basedir> <framework-res.apk> [classes-only globs] [build dir, default <basedir>/target]
#   classes-only globs: comma-separated patterns of AAR file names whose res/ is NOT given to
#   aapt; their package still gets an R (built from the other resources). Meant for pre-AndroidX
#   support-library AARs (com.android.support.*), whose attrs clash with AndroidX's in aapt
#   ("Attribute ... already defined with incompatible format").
set -euo pipefail

base=$1
framework=$2
IFS=',' read -r -a classes_only <<< "${3:-}"
target=${4:-$base/target}
aar=$target/aar
gen=$target/generated-sources/r

command -v aapt >/dev/null || { echo "aar-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "aar-prep: $framework not found (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes"

# 0. unzip
for f in "$aar"/test/*.aar; do
  if [ -f "$f" ] && [ -f "$aar/main/${f##*/}" ]; then rm -f "$f"; fi
done
for f in "$aar"/main/*.aar "$aar"/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  rm -rf "$d" && unzip -oq "$f" -d "$d"
  # aapt (v1) lacks aapt2's <id name="x"/> shorthand: write it the old way
  if [ -d "$d/res" ]; then
    { grep -rlE '<id +name=' "$d/res" --include='*.xml' || true; } | xargs -r sed -i -E \
      's#<id +name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#<id +name="([^"]*)" *> *</id>#<item type="id" name="\1"/>#g'
  fi
done

extract_jars() { # <aar-dir> <dest>
  local d=$1 dest=$2 j
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -oq "$j" -d "$dest"   # -o: overwrite, -q: quiet
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

is_classes_only() { # <aar-dir>
  local n=${1##*/}.aar g
  for g in "${classes_only[@]}"; do
    g=${g// /}
    [ -n "$g" ] || continue
    # shellcheck disable=SC2053
    if [[ $n == $g ]]; then return 0; fi
  done
  return 1
}

# 1. classes; collect res dirs and R packages
res_args=()
pkgs=()
for d in "$aar"/main/*/; do
  d=${d%/}
  extract_jars "$d" "$target/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && ! is_classes_only "$d"; then
    res_args+=(-S "$d/res")
  fi
  # an R class is needed for every AAR that declares resources (non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
for d in "$aar"/test/*/; do
  [ -d "$d" ] || continue
  extract_jars "${d%/}" "$target/test-classes"
done

extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi

# 2. aapt: R.java for the app and the AAR packages, and the resource APK.
# The first -S (the app's res) wins; the AARs' res are overlays, added by --auto-add-overlay.
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  "${extra[@]}" \
  -J "$gen" \
  -F "$target/resources.ap_"

echo "aar-prep: $(find "$aar/main" -maxdepth 1 -name '*.aar' | wc -l) main AARs," \
  "$(find "$aar/test" -maxdepth 1 -name '*.aar' 2>/dev/null | wc -l) test-only AARs," \
  "R for ${#pkgs[@]} library packages"
