#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by the pom in generate-sources):
#  1. each AAR's classes on the class path (main AARs into target/classes, test-only ones into
#     target/test-classes) and its res/ kept for aapt;
#  2. target/src: the source folders listed in build/folders.txt (each folder's own files, not its
#     subfolders), linked in, so that the build compiles exactly that list;
#  3. aapt: R.java for the app and for each library package whose code reads its own R, the resource
#     APK, and Robolectric's test_config.properties.
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
t="$root/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-jars" "$t/aar-res"

# 1. AARs
if [ ! -f "$t/aar-res/.done" ]; then
  for aar in "$t"/aars/all/*.aar; do
    n=$(basename "$aar" .aar); d="$t/aar-res/$n"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    [ -f "$d/classes.jar" ] || continue
    mv "$d/classes.jar" "$t/aar-jars/$n.jar"
  done
  touch "$t/aar-res/.done"
fi
# the class folders start from the libraries alone, so that no class of a folder that left the list stays
rm -rf "$t/classes" "$t/test-classes"; mkdir -p "$t/classes" "$t/test-classes/com/android/tools"
for j in "$t"/aar-jars/*.jar; do
  n=$(basename "$j" .jar); dest="$t/test-classes"; [ -f "$t/aars/main/$n.aar" ] && dest="$t/classes"
  unzip -q -o "$j" -d "$dest"
done

# 2. the folder list
rm -rf "$t/src"; mkdir -p "$t/src/src/main/java" "$t/src/stubs/sdk" "$t/src/stubs/server"
grep -v -e '^#' -e '^\s*$' -e '^!' "$root/build/folders.txt" | while read -r f; do
  [ -d "$root/$f" ] || { echo "build/folders.txt: no folder $f" >&2; exit 1; }
  mkdir -p "$t/src/$f"
  find "$root/$f" -maxdepth 1 -type f \( -name '*.kt' -o -name '*.java' \) -exec ln -s {} "$t/src/$f/" \;
done
# a line "!FILE" keeps that file of a listed folder out (the README says why)
sed -n 's/^!//p' "$root/build/folders.txt" | while read -r f; do rm -f "$t/src/$f"; done
# build/pending.txt: files of listed folders that don't compile yet, or that use one that doesn't
[ ! -f "$root/build/pending.txt" ] || grep -v -e '^#' -e '^\s*$' "$root/build/pending.txt" | while read -r f; do rm -f "$t/src/$f"; done

# 3. resources: the app's res first, then the libraries' (leaving out folders for frameworks newer than 29)
args=(); pkgs=()
for d in "$t"/aar-res/*/; do
  [ -d "$d/res" ] || continue
  # views' libraries whose values aapt 29 can't read (macros, attributes defined twice): their R is not used here
  case "$(basename "$d")" in material-1.*|constraintlayout-2.*) continue ;; esac
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(29\|[3-9][0-9]\)' -prune -exec rm -rf {} + || true
  # attributes of newer frameworks than aapt's 29
  grep -rlE 'android:(lStar|fontVariationSettings|ttcIndex)' "$d/res" 2>/dev/null | xargs -r sed -i -E '/android:(lStar|fontVariationSettings|ttcIndex)/d' || true
  # aapt 29 reads <id> only as <item type="id">
  grep -rl '<id name=' "$d/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
  args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$p" in androidx.compose.foundation|androidx.recyclerview|"") ;; *) pkgs+=("$p") ;; esac
  fi
done
manifest="$t/test-manifest/AndroidManifest.xml"; mkdir -p "$(dirname "$manifest")"
# the test manifest: the app's, plus the activity that Compose tests host their content in
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="false"/>\n    </application>#' \
  "$root/src/main/AndroidManifest.xml" > "$manifest"
extra=$(printf "%s\n" com.weldaria.maker.common com.weldaria.maker.football app.core com.weldaria.maker.player "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r" "$t/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$fw" -S "$root/src/main/res" "${args[@]}" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_" -A "$t/assets"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_custom_package=com.weldaria.maker
PROPS
cp -r "$t/generated-sources/r" "$t/src/r"
