#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Needs Debian's aapt and android-framework-res.
#  1. target/src: src/main/java less the files that build/out-of-build.txt names.
#  2. target/aars: each AAR that Maven copied to target/aar-files, unpacked; their classes go to
#     target/classes, which is on every class path of the build.
#  3. R classes and target/resources.ap_ from src/main/res and the AARs' resources, linked by aapt
#     against the API 29 framework. The app's R holds every id; the R of each library package whose
#     classes read their R is a set of subclasses of the app's, so both share one table.
#  4. target/test-config/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/src"
mkdir -p "$target/src" "$target/classes" "$target/aars"
grep -vE '^\s*(#|$)' "$base/build/out-of-build.txt" | awk '{print $1}' > "$target/out-of-build.list"
rsync -a --exclude-from="$target/out-of-build.list" "$base/src/main/java/" "$target/src/"

for aar in "$target"/aar-files/*.aar; do
  dir=$target/aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qqo "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d "$target/classes" || [ $? -eq 1 ]; }
  done
done

known=$target/android-attrs.txt
if [ ! -s "$known" ]; then
  aapt dump resources "$framework" 2>/dev/null \
    | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:attr\/([A-Za-z_]+): flags=0x40000000.*/\1/p' > "$known"
fi

libres=$target/res-libs
rm -rf "$libres" "$target/defined-attrs.txt"
packages=()
res_args=()
for dir in "$target"/aars/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    python3 "$base/build/filter_res.py" "$known" "$target/defined-attrs.txt" "$dir/res" "$libres/$name"
    res_args+=(-S "$libres/$name")
    pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -qa "${pkg//.//}/R\\$"; then
      packages+=("$pkg")
    fi
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/src" -F "$target/resources.ap_"
app_r=$target/src/com/blocking/sites/R.java
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$app_r"
# android:lStar (API 31) is unknown to the API 29 framework, so aapt drops it from the colour state
# lists and from ColorStateListItem; androidx.core still reads ColorStateListItem_android_lStar
# before its own lStar. Name that index after core's lStar, which is read the same way.
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$app_r"
kinds=$(sed -nE 's/^    public static class ([a-z]+) \{/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  mkdir -p "$target/src/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for kind in $kinds; do echo "  public static final class $kind extends com.blocking.sites.R.$kind {}"; done
    echo "}"
  } > "$target/src/${pkg//.//}/R.java"
done

mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.blocking.sites
PROPS
