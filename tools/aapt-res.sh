#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs, merges the
# manifests, runs Debian's aapt v1 for R and resources.ap_, and writes Robolectric's config.
# Args: <project dir> <target dir> <R package> <framework-res.apk> <merge manifests: true|false>
set -euo pipefail
base=$1 target=$2 pkg=$3 framework=$4 merge=${5:-true}
cd "$base"

unpack() { # $1 zip, $2 dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# 1. AARs: classes into the class dir of their scope, res rewritten into aapt v1 form.
for scope in main test; do
  files=$target/aar-files/$scope dir=$target/aar/$scope
  classes=$target/classes; [ $scope = test ] && classes=$target/test-classes
  list=$(ls "$files" 2>/dev/null | sort || true)
  if [ "$list" != "$(cat "$dir.list" 2>/dev/null || true)" ] || [ ! -d "$classes" ]; then
    rm -rf "$dir" "$classes"; mkdir -p "$dir" "$classes"
    for aar in $list; do
      out=$dir/${aar%.aar}
      unpack "$files/$aar" "$out"
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do [ -f "$jar" ] && unpack "$jar" "$classes"; done
      if [ -d "$out/res" ]; then
        # aapt2-only forms: <id name>, android: attrs redeclared with a format
        find "$out/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
    done
    echo "$list" > "$dir.list"
    touch "$dir"
  fi
done

# 2. Every @+id of every res dir, declared up front (forward @id references in library layouts).
resdirs=(src/main/res)
for d in "$target"/aar/main/*/res; do [ -d "$d" ] && resdirs+=("$d"); done
assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for d in "$target"/aar/main/*/assets; do [ -d "$d" ] && assets+=(-A "$d"); done

apk=$target/resources.ap_
# 6. Robolectric reads these three keys.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
if [ -f "$apk" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml tools "$target/aar" $( [ -d src/main/assets ] && echo src/main/assets ) -newer "$apk" -print -quit)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

mkdir -p "$target/aapt-ids/res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${resdirs[@]}" 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/aapt-ids/res/values/ids.xml"

# 3. Manifest: the app's, with the AARs' permissions and components merged in.
manifest=$target/manifest/AndroidManifest.xml
mkdir -p "$(dirname "$manifest")"
if [ "$merge" = true ]; then
  java "$base/tools/MergeManifests.java" src/main/AndroidManifest.xml "$manifest" "$pkg" "$target"/aar/main/*/AndroidManifest.xml
else
  cp src/main/AndroidManifest.xml "$manifest"
fi
cp "$manifest" "$target/AndroidManifest.xml"

# 4. aapt: R.java and the resource APK.
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
sargs=()
for d in "${resdirs[@]}"; do [ "$d" = src/main/res ] && sargs+=(-S "$d") ; done
sargs+=(-S "$target/aapt-ids/res")
for d in "${resdirs[@]}"; do [ "$d" != src/main/res ] && sargs+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --non-constant-id -M "$manifest" -I "$framework" \
  -J "$gen" -F "$apk" "${sargs[@]}" "${assets[@]}"

rjava=$gen/${pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$rjava"

# 5. One R class per library package, its types extending the app's (ids are shared).
types=$(grep -oE 'public static class [a-z_]+' "$rjava" | awk '{print $4}')
for m in "$target"/aar/main/*/AndroidManifest.xml; do
  p=$(grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2)
  [ -z "$p" ] || [ "$p" = "$pkg" ] && continue
  f=$gen/${p//.//}/R.java
  [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  {
    echo "package $p;"
    echo "public final class R {"
    echo "  private R() {}"
    for t in $types; do echo "  public static class $t extends $pkg.R.$t {}"; done
    echo "}"
  } > "$f"
done

echo "aapt: R and resources written"
