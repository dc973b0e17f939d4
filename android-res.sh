#!/bin/sh
# Run by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes.jar contents into target/classes, and runs aapt to make
# gen/**/R.java (app + library packages) and target/resources.ap_ (for Robolectric).
set -e
cd "$(dirname "$0")"
CLASSES_ONLY=" material "   # AARs whose res/ we skip (material's needs appcompat's)
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
rm -rf gen && mkdir -p gen target/classes
RES="" PKGS=""
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  case "$CLASSES_ONLY" in *" ${dir##*/} "*) continue ;; esac
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know the <id name=".."/> shorthand that newer AARs use
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    RES="$RES -S $dir/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I $FW -J gen --extra-packages "${PKGS#:}" -F target/resources.ap_
