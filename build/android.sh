#!/usr/bin/env bash
# Links the app's resources with the AARs' (Debian's aapt against framework-res.apk), writes R for the app
# and each package that needs its own, unpacks the AARs' classes, and points Robolectric at the results.
set -euo pipefail
root=$(pwd)
target=$(realpath -m "${1:-target}")
aars=$target/aars
res_args=(-S src/main/res)
for aar in "$aars"/*.aar "$target"/test-aars/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$aar")
done
packages=(com.obbetix.base com.obbetix.bmi.exercise org.litepal)
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# javac, kotlinc and surefire all see the output folders, so the AARs' classes go there (Maven puts no AAR on a class path)
mkdir -p "$target/classes" "$target/test-classes"
# .aar-classes lists the jars unpacked there, so that an AAR added to the pom is unpacked too
jars=$(ls "$aars"/*/classes.jar "$aars"/*.jar)
if [ "$jars" != "$(cat "$target/classes/.aar-classes" 2>/dev/null)" ]; then
  (cd "$target/classes" && for jar in $jars; do jar xf "$jar"; done && rm -rf META-INF && echo "$jars" > .aar-classes)
fi
if [ ! -f "$target/test-classes/.aar-classes" ]; then
  (cd "$target/test-classes" && jar xf "$target/test-aars/monitor/classes.jar" && rm -rf META-INF && touch .aar-classes)
fi

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.obbetix.bmi.exercise.home
PROPS
