#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. pom.xml runs this in the
# generate-sources phase, from the project root, after maven-dependency-plugin
# has copied (in the initialize phase):
#   target/aar/*.aar        every compile/runtime AAR, transitive ones included
#   target/aar-test/*.aar   AARs needed only by the tests (androidx.test:monitor, ...)
#   target/android-sdk/android-all.jar   org.robolectric:android-all:14-robolectric-10818077,
#                           whose resources.arsc aapt2 links against
# Needs: bash, unzip, aapt2 (apt-get install -y aapt unzip).
set -euo pipefail
for tool in aapt2 unzip; do
  command -v $tool >/dev/null || { echo "prebuild: $tool not found: apt-get install -y aapt unzip" >&2; exit 1; }
done

T=target
SRC=$T/src-main            # what kotlinc and javac compile (pom: <sourceDirectory>)
OUT=$T/android             # aapt2 work files and the resources apk
SDK_JAR=$T/android-sdk/android-all.jar   # framework resources for aapt2 -I
APP_RES=src/main/res
ASSETS=src/main/assets     # optional
MANIFEST=src/main/AndroidManifest.xml
STABLE_IDS=resource-ids.txt  # optional: lines 'package:type/name = 0x7f......' that aapt2 must keep

# 1. Sources minus the exclusion list ------------------------------------------
rm -rf "$SRC" && mkdir -p "$SRC"
cp -r src/main/java/. "$SRC"/
[ -d stubs/java ] && cp -r stubs/java/. "$SRC"/   # the stand-ins and replacement servers (stubs/README.md)
shopt -s globstar nullglob
before=$(find "$SRC" -type f | wc -l)
if [ -f compile-excludes.txt ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    pattern="${line%%#*}"                                   # strip comments
    pattern="$(printf '%s' "$pattern" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//')"
    [ -z "$pattern" ] && continue
    for f in "$SRC"/$pattern; do rm -rf "$f"; done
  done < compile-excludes.txt
fi
echo "prebuild: $(find "$SRC" -name '*.kt' | wc -l) .kt + $(find "$SRC" -name '*.java' | wc -l) .java files to compile, $((before - $(find "$SRC" -type f | wc -l))) excluded by compile-excludes.txt"
FIRST=ac0ac3383fc819d5c8ee2775d7385dd38d74d09c   # the first commit
if first=$(git ls-tree -r --name-only "$FIRST" src/main/java 2>/dev/null); then
  built=0; total=0
  while IFS= read -r f; do total=$((total + 1)); [ -f "$SRC/${f#src/main/java/}" ] && built=$((built + 1)); done <<< "$first"
  echo "prebuild: $built of the first commit's $total source files are compiled"
fi

# 2. Classes of every AAR onto the class path -----------------------------------
# Maven never puts an AAR on a class path, so classes.jar (and libs/*.jar) of each
# AAR is unpacked into target/classes (main AARs) or target/test-classes (test AARs),
# which every compiler and Surefire already have on their class path.
rm -rf "$OUT" && mkdir -p "$OUT/aar" "$OUT/flat" $T/classes $T/test-classes
unpack_classes() {  # $1 = aar, $2 = destination class directory
  local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
  local dir=$OUT/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'AndroidManifest.xml' 'R.txt' 'res/*' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  inline_macros "$dir/res"
  return 0
}
# aapt2 2.19 knows no <macro> (material 1.6+): put each macro's value where it is used.
inline_macros() {  # $1 = an unpacked res/ directory
  grep -q '<macro ' "$1"/values/values.xml 2>/dev/null || return 0
  find "$1" -name '*.xml' -print0 | xargs -0 perl -0777 -i -e '
    open my $v, "<", shift @ARGV; local $/; my $x = <$v>; close $v;
    my %m = $x =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
    while (<>) { s{\s*<macro name="[^"]+">[^<]*</macro>}{}g; 1 while s{\@macro/([\w.]+)}{$m{$1}}g; print }
  ' "$1"/values/values.xml
}
main_aars=($T/aar/*.aar)
for aar in "${main_aars[@]}"; do unpack_classes "$aar" $T/classes; done
for aar in $T/aar-test/*.aar; do unpack_classes "$aar" $T/test-classes; done
echo "prebuild: classes of ${#main_aars[@]} AARs merged into $T/classes"

# 3. Resources: aapt2 compile + link -> R.java and the resources apk -------------
# Library res first, the app's res last: with --auto-add-overlay the last one wins.
link_inputs=()
packages=()
for aar in "${main_aars[@]}"; do
  name=$(basename "$aar" .aar)
  # aapt2 2.19 crashes (SIGSEGV) linking androidx.media's notification styles; nothing here uses them.
  case $name in media-*) rm -rf "$OUT/aar/$name/res" ;; esac
  if [ -n "$(find "$OUT/aar/$name/res" -type f 2>/dev/null | head -n 1)" ]; then
    aapt2 compile --dir "$OUT/aar/$name/res" -o "$OUT/flat/$name.zip"
    link_inputs+=(-R "$OUT/flat/$name.zip")
  fi
  # An R class for each library whose code may use one (its R.txt is not empty).
  if [ -s "$OUT/aar/$name/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$OUT/aar/$name/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir "$APP_RES" -o "$OUT/flat/app.zip"
link_inputs+=(-R "$OUT/flat/app.zip")
# The app's own library packages whose code imports an R of its own.
packages+=(jp.soltara.tixpluslib jp.quatedor.emtgecmodule jp.co.melnoria.dzsdk studio.gallatec.kudanar)
extra=$(IFS=:; echo "${packages[*]}")
options=()
[ -n "$extra" ] && options+=(--extra-packages "$extra")
if [ -f "$STABLE_IDS" ]; then   # aapt2 takes no comments or blank lines there
  sed -e 's/#.*//' -e '/^[[:space:]]*$/d' "$STABLE_IDS" > "$OUT/stable-ids.txt"
  options+=(--stable-ids "$OUT/stable-ids.txt")
fi
[ -d "$ASSETS" ] && options+=(-A "$ASSETS")
aapt2 link -o "$OUT/app.ap_" -I "$SDK_JAR" --manifest "$MANIFEST" --java "$SRC" \
  --auto-add-overlay "${options[@]}" "${link_inputs[@]}" 2>&1 \
  | { grep -v "Unknown chunk type '200'" >&2 || true; }   # that warning is about android-all's arsc: harmless
[ "${PIPESTATUS[0]}" = 0 ] && [ -f "$OUT/app.ap_" ] || { echo "prebuild: aapt2 link failed" >&2; exit 1; }
echo "prebuild: $OUT/app.ap_ linked; R.java for the app and ${#packages[@]} library packages"

# 4. Tell Robolectric where the manifest and the resources apk are ---------------
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$OUT/app.ap_
EOF

# AARs are copied again by the next build; removing them keeps a dropped
# dependency from lingering here (its classes stay in target/classes until mvn clean).
[ -n "${KEEP_AARS:-}" ] || rm -rf $T/aar $T/aar-test
