#!/usr/bin/env bash
# R classes for the app and every unpacked AAR in one aapt call, so their ids agree; app res first, so it wins.
# usage: aapt.sh <manifest> <app res> <unpacked AARs dir> <R source out dir> <resources.ap_ out>
set -euo pipefail
manifest=$1 res=$2 aars=$3 gen=$4 apk=$5
# the push and inbox SDKs and the meeting wrapper (com.lannenex) read their resources through R classes of their own packages
args=() pkgs=(com.pritanor.android.smartechpush com.pritanor.android.smartechappinbox com.lannenex)
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  # AAR assets go into resources.ap_, where Robolectric reads them (materiallettericon's fonts/Roboto-Light.ttf)
  [ -d "$d/assets" ] && args+=(-A "$d/assets")
  # the first commit carries materiallettericon's own R (com/example/ivbaranov/ma/R.java)
  [ "$pkg" = com.example.ivbaranov.ma ] || pkgs+=("$pkg")
done
mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$res" "${args[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$apk"
