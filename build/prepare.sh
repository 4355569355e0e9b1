#!/usr/bin/env bash
# Prepares one module for compiling and testing (called by Maven in generate-sources):
#  1. unpacks each AAR that Maven copied to target/aars: classes.jar and libs/*.jar into
#     target/classes (Maven puts no AAR on a class path), res/ into target/aar-res/<name>;
#  2. links the module's res/, assets/ and AndroidManifest.xml with the AARs' res through Debian's aapt:
#     R.java for the app package and for each library package, and the resource apk that
#     Robolectric reads (com/android/tools/test_config.properties on the test class path);
#  3. copies the module's sources (the folders in <module>/sources.txt, relative to src/main/java)
#     to target/sources, without the files on <module>/exclusions.txt (or the list that the
#     environment variable EXCLUSIONS names).
set -euo pipefail
module=$1
target=$2
root=$(cd "$module/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app_package=my.lorlelin.app

strip_comments() { sed -e 's/[[:space:]]*#.*$//' -e '/^[[:space:]]*$/d' "$1"; }

classes=$target/classes
res_root=$target/aar-res
gen=$target/generated-res
sources=$target/sources
# target/classes anew each build: javac only recompiles sources newer than their classes, and
# classes compiled before keep the R numbers of an older resource table inlined (test classes too).
rm -rf "$classes" "$target/test-classes" "$res_root" "$gen" "$sources"
mkdir -p "$classes" "$res_root" "$gen" "$sources" "$target/test-classes/com/android/tools"

# 1. AARs. Those that <module>/jetify.txt names (support-library AARs used from AndroidX code)
#    are first rewritten to the AndroidX names.
res_args=()
packages=()
rm -rf "$target/jetified"
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  if [ -e "$module/jetify.txt" ] && grep -qxF "$name" <(strip_comments "$module/jetify.txt"); then
    mkdir -p "$target/jetified"
    java -cp "$target/jetifier/*" "$root/build/Jetify.java" "$aar" "$target/jetified/$name.aar" 2>/dev/null
    aar=$target/jetified/$name.aar
  fi
  dir=$res_root/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qq -o "$jar" -x "META-INF/MANIFEST.MF" -d "$classes" 2>/dev/null || true
  done
  # <module>/classes-only.txt names AARs whose classes the module calls but whose resources clash
  # with the support library's (same attrs in other formats): their res is not linked.
  if [ -e "$module/classes-only.txt" ] && grep -qxF "$name" <(strip_comments "$module/classes-only.txt"); then
    continue
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    python3 "$root/build/fix_aar_res.py" "$dir/res"
    res_args+=(-S "$dir/res")
    package=$(grep -ao 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$package" ] && packages+=("$package")
  fi
done

# 2. Resources.
mkdir -p "$module/res"
assets=()
[ -d "$module/assets" ] && assets=(-A "$module/assets")
extra=$(printf '%s\n' "${packages[@]}" com.obbeza.presto.deals | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$module/AndroidManifest.xml" -S "$module/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" --custom-package "$app_package" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.apk"
# The tree holds the nested R classes that stand as top-level R$x files of the first commit
# (androidx/appcompat/R$string, com/obbeza/presto/deals/R$id and R$string): leave them out of
# the generated R of those packages, or javac finds each class twice.
strip_nested() { # file, class names
  local file=$1; shift
  for cls in "$@"; do
    [ -e "$src_root/$(dirname "${file#$gen/}")/R\$$cls.java" ] || continue
    python3 - "$file" "$cls" <<'PY'
import re, sys
path, cls = sys.argv[1], sys.argv[2]
text = open(path).read()
start = text.index("    public static final class %s {" % cls)
end = text.index("\n    }\n", start) + len("\n    }\n")
open(path, "w").write(text[:start] + text[end:])
PY
  done
}
src_root=$root/src/main/java
for r in "$gen"/androidx/appcompat/R.java "$gen"/com/obbeza/presto/deals/R.java; do
  [ -e "$r" ] && strip_nested "$r" string id
done
# androidx.core reads ColorStateListItem_android_lStar; with the attr dropped it points at the
# styleable's own lStar entry, which holds the same value.
{ grep -rl 'ColorStateListItem_lStar' "$gen" || true; } | xargs -r sed -i \
  's/^\(\s*public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\([0-9]*\);\)/\1\n        public static final int ColorStateListItem_android_lStar = \3;/'
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$module/AndroidManifest.xml
android_custom_package=$app_package
PROPS

# 3. Sources.
strip_comments "${EXCLUSIONS:-$module/exclusions.txt}" > "$target/exclusions.txt"
# sources.txt: a folder a line, or -folder/ for a folder that another module builds.
strip_comments "$module/sources.txt" | grep '^-' | cut -c2- > "$target/other-modules.txt" || true
strip_comments "$module/sources.txt" | grep -v '^-' | while read -r folder; do
  (cd "$src_root" && find "$folder" -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||')
done | sort -u | grep -v -E -f <(sed 's|^|^|' "$target/other-modules.txt") \
  | grep -vxF -f "$target/exclusions.txt" > "$target/sources.txt" || true
tar -C "$src_root" -cf - -T "$target/sources.txt" | tar -C "$sources" -xf -
cp -r "$gen"/. "$sources"/
