#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin has
# copied every AAR into target/aars/<scope>/<artifact>-<version>.aar.
#   1. stage src/main/java minus the files in compile-exclude.txt, plus stubs/java -> target/staged-src/main
#   2. extract classes.jar (+ libs/*.jar) of every AAR: compile/runtime scope -> target/classes,
#      test scope -> target/test-classes
#   3. aapt: R.java (app + every AAR package) into the staged tree, and resources.ap_
#   4. com/android/tools/test_config.properties on the test class path for Robolectric
set -euo pipefail
shopt -s inherit_errexit
BASEDIR=$1; TARGET=$2; PKG=$3
SRC="$BASEDIR/src/main/java"
STUBS="$BASEDIR/stubs/java"
STAGED="$TARGET/staged-src/main"
EXCL=${COMPILE_EXCLUDE_FILE:-$BASEDIR/compile-exclude.txt}
AARS="$TARGET/aars"
OUT="$TARGET/android"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "prepare-android: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "prepare-android: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$OUT" "$TARGET/classes" "$TARGET/test-classes"
LOG="$OUT/prepare.log"; : > "$LOG"
info() { echo "prepare-android: $*" >> "$LOG"; [ -z "${PREPARE_ANDROID_VERBOSE:-}" ] || echo "prepare-android: $*"; }

# ---- 1. staged sources --------------------------------------------------------------------
# compile-exclude.txt: one path per line, relative to src/main/java; '#' comments; a line
# ending in '/' excludes a whole directory.
rm -rf "$STAGED"; mkdir -p "$STAGED"
: > "$OUT/excluded.txt"
if [ -f "$EXCL" ]; then sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e 's/^[[:space:]]*//' -e '/^$/d' "$EXCL" > "$OUT/excluded.txt"; fi
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$OUT/all-sources.txt"
# (a '#' line first, so that an empty exclude list still counts as the first file)
awk 'NR==FNR { if ($0 ~ /\/$/) dirs[$0]=1; else files[$0]=1; next }
     { if ($0 in files) next; for (d in dirs) if (index($0, d) == 1) next; print }' \
    <(echo '#'; cat "$OUT/excluded.txt") "$OUT/all-sources.txt" > "$OUT/compiled-sources.txt"
while read -r f; do
  case "$f" in */) [ -d "$SRC/$f" ] || echo "prepare-android: warning: excluded dir $f does not exist" >&2;;
               *) [ -f "$SRC/$f" ] || echo "prepare-android: warning: excluded file $f does not exist" >&2;; esac
done < "$OUT/excluded.txt"
tar -C "$SRC" -cf - -T "$OUT/compiled-sources.txt" | tar -C "$STAGED" -xpf -
# stand-ins for outside code that no registry serves (stubs/java, see README)
[ -d "$STUBS" ] && cp -a "$STUBS/." "$STAGED/"
info "$(wc -l < "$OUT/compiled-sources.txt") of $(wc -l < "$OUT/all-sources.txt") sources staged ($(wc -l < "$OUT/excluded.txt") exclude entries)"

# ---- 2. AAR classes ------------------------------------------------------------------------
# AARs are built with aapt2; Debian's aapt is aapt1 and links against an API 29 framework-res.apk.
# Rewrite what aapt1 cannot read (AAR copies only, never src/main/res).
sanitize_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g'
  # aapt2 takes a layout's forward reference to an id that is declared further down; aapt1 wants '@+id/'
  find "$1" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # android:lStar is API 31; the local stand-in keeps the R field ColorStateListItem_android_lStar
  # that androidx.core's ColorStateListInflaterCompat reads.
}
extract() { # $1 = .aar file, $2 = scope, $3 = destination class dir; prints the unpacked dir
  local name; name=$(basename "$1" .aar)
  local dir="$TARGET/aar-unpacked/$2/$name"
  if [ ! -f "$dir/.extracted" ] || [ "$1" -nt "$dir/.extracted" ] || [ "$BASEDIR/build-tools/jetify.map" -nt "$dir/.extracted" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    local j
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      if grep -aq 'android/support/' <(unzip -p "$j"); then
        # built on the pre-AndroidX support library: rewrite to the AndroidX names (build-tools/Jetify.java)
        rm -rf "$dir/jetified"; unzip -qo "$j" -d "$dir/jetified"
        java -cp "$TARGET/build-tools/asm.jar:$TARGET/build-tools/asm-tree.jar:$TARGET/build-tools/asm-commons.jar" "$BASEDIR/build-tools/Jetify.java" "$BASEDIR/build-tools/jetify.map" "$dir/jetified" >&2
        cp -a "$dir/jetified/." "$3/"
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i \
          -e 's#android\.support\.v7\.widget\.RecyclerView#androidx.recyclerview.widget.RecyclerView#g' \
          -e 's#android\.support\.v7\.widget\.AppCompat#androidx.appcompat.widget.AppCompat#g'
      else
        unzip -qo "$j" -d "$3"
      fi
      rm -f "$3/META-INF/MANIFEST.MF"
    done
    [ -d "$dir/res" ] && sanitize_res "$dir/res"
    touch "$dir/.extracted"
  fi
  echo "$dir"
}
MAIN_AARS=()
for scope in compile provided system runtime; do
  for a in "$AARS/$scope"/*.aar; do [ -f "$a" ] && MAIN_AARS+=("$(extract "$a" "$scope" "$TARGET/classes")"); done
done
for a in "$AARS/test"/*.aar; do [ -f "$a" ] && extract "$a" test "$TARGET/test-classes" >/dev/null; done
info "$(ls "$AARS"/*/*.aar | wc -l) AARs: $(ls "$AARS"/*/*.aar | xargs -n1 basename | sed 's/\.aar$//' | paste -sd' ')"

# ---- 3. aapt -------------------------------------------------------------------------------
RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in "${MAIN_AARS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # an R class for each AAR that has an R.txt with entries (its code refers to <pkg>.R)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
AAPT_CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK"
  "${RES_ARGS[@]}" "${ASSETS[@]}"
  -J "$STAGED"
  --custom-package "$PKG"
  ${EXTRA:+--extra-packages "$EXTRA"}
  -F "$OUT/resources.ap_")
info "aapt command: ${AAPT_CMD[*]}"
"${AAPT_CMD[@]}" >> "$LOG" 2>&1 || { cat "$LOG" >&2; echo "prepare-android: aapt failed" >&2; exit 1; }
info "aapt made R for $PKG and $(echo "$EXTRA" | tr ':' '\n' | grep -c .) AAR packages; ${#RES_ARGS[@]} res args"

# ---- 4. Robolectric build-system config ----------------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$PKG"
  [ -d "$BASEDIR/src/main/assets" ] && echo "android_merged_assets=$BASEDIR/src/main/assets"
  true
} > "$TARGET/test-classes/com/android/tools/test_config.properties"
