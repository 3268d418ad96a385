#!/usr/bin/env bash
# Does for this Maven build what the Android Gradle plugin does: unpacks the classes of each AAR on
# the classpath into target/classes, compiles and links the app's and the libraries' resources with
# aapt2 into target/resources.apk, writes the libraries' R classes, and tells Robolectric where the
# apk and the manifest are. Ids are pinned to the checked-in R classes.
# Usage: build/link-resources.sh FRAMEWORK_RES_APK CLASSPATH_FILE
set -euo pipefail
framework=$1; classpath=$2
work=target/aar; gen=target/generated-sources/r
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" target/classes target/test-classes/com/android/tools
res=(); packages=()
for aar in $(tr ':' '\n' < "$classpath" | grep '\.aar$'); do
  dir=$work/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    res+=(-R "$dir/res.zip")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir src/main/res -o "$work/app.zip"

# The stable ids: every id of the checked-in R classes but the styleable indexes (style names use
# '.' where the field has '_').
checked_in=(com/taldeto/nightcarwash androidx/recyclerview androidx/coordinatorlayout androidx/navigation/common)
for r in "${checked_in[@]}"; do
  awk '/static final class/ { type = $5 }
       / static int [a-zA-Z_0-9]+ = 0x/ && type != "styleable" {
         name = $4; if (type == "style") gsub("_", ".", name)
         sub(";", "", $6); print "com.taldeto.nightcarwash:" type "/" name " = " $6 }' "src/main/java/$r/R.java"
done | sort -u > "$work/stable-ids.txt"

aapt2 link -o target/resources.apk -I "$framework" --manifest src/main/AndroidManifest.xml \
  "${res[@]}" -R "$work/app.zip" --auto-add-overlay --stable-ids "$work/stable-ids.txt" \
  --java "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")"
for r in "${checked_in[@]}"; do rm "$gen/$r/R.java"; done

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/target/assets
android_custom_package=com.taldeto.nightcarwash
PROPS
mkdir -p target/assets
