#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin has copied every AAR to target/aars/<groupId>.<artifactId>.aar.
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes, so that
#     kotlinc, javac and surefire see them (the output folder is on every class path);
#  2. links the app's res/ and every AAR's res/ with Debian's aapt (v1) against
#     framework-res.apk (API 29) into target/resources.ap_, with R.java for the app
#     package and each extra app package (all symbols) and, per library package,
#     an R.java of the symbols in its R.txt (same ids);
#  3. writes com/android/tools/test_config.properties, which Robolectric reads to
#     load that .ap_ (binary resources) and the manifest.
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
TARGET=${1:?usage: build-res.sh <target dir>}
BASE=$(cd "$(dirname "$0")" && pwd)
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"
# app packages other than the manifest's package that import their own R (same ids)
EXTRA_APP_PACKAGES=${EXTRA_APP_PACKAGES:-com.valneria.base:com.valneria.home:com.valneria.sell:com.valneria.mine:com.valneria.message:com.valneria.login}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS="$TARGET/aars"
GEN="$TARGET/generated-sources/r"
CFG="$TARGET/generated-test-resources/android/com/android/tools"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. unzip each copied AAR once (target/aars/g.a.aar -> target/aars/g.a/)
for aar in "$AARS"/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # aapt v1 fixes (the AARs were built by aapt2):
    #  <id name="x"/> -> <item type="id" name="x"/>;  no format= on android: attrs in styleables
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
        s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;' {} +
    fi
  fi
done

# 1. AAR classes -> target/classes
mkdir -p "$TARGET/classes"
for jar in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  unzip -qq -o "$jar" -d "$TARGET/classes"
done
rm -rf "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/classes/META-INF/versions"

# ARouter 1.5.2 was built against the old support library (Gradle's Jetifier fixes that on Android):
# rewrite the few android.support names it uses to their androidx classes
if [ -d "$TARGET/classes/com/alibaba/android/arouter" ]; then
  java "$BASE/tools/Jetify.java" "$TARGET/classes/com/alibaba/android/arouter" \
    'android([/.])support\1v4\1app\1ActivityCompat=androidx$1core$1app$1ActivityCompat' \
    'android([/.])support\1v4\1app\1ActivityOptionsCompat=androidx$1core$1app$1ActivityOptionsCompat' \
    'android([/.])support\1v4\1app\1Fragment(?![A-Za-z])=androidx$1fragment$1app$1Fragment' \
    'android([/.])support\1annotation\1=androidx$1annotation$1'
fi
if [ -d "$TARGET/classes/com/scwang/smart" ]; then
  java "$BASE/tools/Jetify.java" "$TARGET/classes/com/scwang/smart" \
    'android([/.])support\1v4\1app\1Fragment=androidx$1fragment$1app$1Fragment' \
    'android([/.])support\1annotation\1=androidx$1annotation$1' \
    'android([/.])support\1design\1widget\1AppBarLayout=com$1google$1android$1material$1appbar$1AppBarLayout' \
    'android([/.])support\1design\1widget\1CoordinatorLayout=androidx$1coordinatorlayout$1widget$1CoordinatorLayout' \
    'android([/.])support\1v4\1content\1=androidx$1core$1content$1' \
    'android([/.])support\1v4\1view\1ViewPager=androidx$1viewpager$1widget$1ViewPager' \
    'android([/.])support\1v4\1view\1=androidx$1core$1view$1' \
    'android([/.])support\1v4\1widget\1=androidx$1core$1widget$1' \
    'android([/.])support\1v7\1widget\1RecyclerView=androidx$1recyclerview$1widget$1RecyclerView'
fi

# 2. aapt
# aapt v1 rejects a forward @id/x whose @+id/x comes later in the file (aapt2 accepts it):
# declare every @+id of the app and the AARs up front in one values file
IDS="$TARGET/aapt-ids/res/values"; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APP_RES" "$AARS"/*/res 2>/dev/null | sed 's/@+id\///' | sort -u |
    sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$IDS/aapt_ids.xml"
res_args=(-S "$APP_RES")
for dir in "$AARS"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done
res_args+=(-S "$TARGET/aapt-ids/res")
extra=${EXTRA_APP_PACKAGES//[ ,]/:}
asset_args=(); [ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" --extra-packages "$extra" --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"

# Library R classes: only the symbols each AAR lists in its R.txt, with the app's ids
# (what the Android Gradle plugin does; full copies via --extra-packages made ~100 MB of R.java)
declare -A lib_rtxt=()   # package -> R.txt files of the AARs with that package
for dir in "$AARS"/*/; do
  [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && lib_rtxt[$p]+="$dir/R.txt "
done
nlib=0
for p in "${!lib_rtxt[@]}"; do
  out="$GEN/${p//.//}/R.java"
  [ -f "$out" ] && continue   # the app package or an extra app package: aapt wrote it in full
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR == NR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    { k = $2 " " $3; if (!(k in val) || (k in seen)) next; seen[k] = 1
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static " kind[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";"; print "public final class R {"
      for (i = 1; i <= n; i++) { t = order[i]; printf "  public static final class %s {\n%s  }\n", t, body[t] }
      print "}" }' "$TARGET/R.txt" ${lib_rtxt[$p]} > "$out"
  nlib=$((nlib + 1))
done

# 3. Robolectric's build-system config (absolute paths: written at build time)
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
echo "build-res.sh: $(( ${#res_args[@]} / 2 )) res dirs, $nlib library R classes"
