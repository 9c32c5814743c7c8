#!/bin/sh
# Usage: aapt.sh <basedir> <builddir> <framework-res.apk> <project R packages, colon-separated>
# Sanitizes copies of the app's and the AARs' res/ for aapt v1, then builds resources.ap_ + R.java.
set -eu
B=$1; T=$2; FW=$3; PROJ=$4
rm -rf "$T/res-work"; mkdir -p "$T/res-work/app" "$T/res-work/aar" "$T/generated-sources/aapt"
cp -r "$B/src/main/res/." "$T/res-work/app/"
# aapt v1 has no 'navigation' resource type: ship graphs as xml, alias R.navigation below
if [ -d "$T/res-work/app/navigation" ]; then
  mkdir -p "$T/res-work/app/xml"; mv "$T/res-work/app/navigation/"* "$T/res-work/app/xml/"; rmdir "$T/res-work/app/navigation"
  find "$T/res-work/app" -name '*.xml' -print0 | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fi
PKGS=":$PROJ"; SARGS=""
for d in "$T"/aar-main/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/res-work/aar/$n"; SARGS="$SARGS -S $T/res-work/aar/$n"
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
W="$T/res-work"
find "$W" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:([^"]+)" format="[^"]*"#<attr name="android:\1"#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find "$W" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
if [ "${STRIP_API31:-0}" = 1 ]; then  # only when linking against the API-29 framework-res
  find "$W" -name '*.xml' -print0 | xargs -0 -r sed -i -E -e 's#[[:space:]]+android:lStar="[^"]*"##g' -e 's#<attr name="android:lStar"[[:space:]]*/>##g'
  find "$W" -type d -regextype posix-extended -regex '.*/[a-z-]+-v3[0-9]' -prune -exec rm -rf {} +
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$W/app" $SARGS -I "$FW" \
  --min-sdk-version 21 --target-sdk-version 29 \
  --extra-packages "${PKGS#:}" \
  -F "$T/resources.ap_" -J "$T/generated-sources/aapt"
# alias R.navigation -> R.xml in the app's R (app code uses R.navigation.*)
APPR=$(find "$T/generated-sources/aapt" -name R.java | xargs grep -l "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1);" | head -1)
perl -0pi -e 's/(public static final class xml \{)(.*?)(\n    \})/$1$2$3\n    public static final class navigation {$2\n    }/s' "$APPR"
echo "aapt: $(echo "$PKGS" | tr ':' '\n' | grep -c .) extra packages"
