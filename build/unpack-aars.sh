#!/usr/bin/env bash
# Unpacks every aar that maven-dependency-plugin copied to <target>/aar-files: classes.jar and libs/*.jar go into
# <target>/classes (so the libs module's output carries them), res/ and AndroidManifest.xml into <target>/aars/<name>/.
# Three things in these aars' res/ that Debian's aapt rejects are rewritten on the unpacked copy (see BUILD-NOTES).
set -euo pipefail
target="$1"
stamp="$target/aars/.done"
[ -f "$stamp" ] && [ -z "$(find "$target/aar-files" -newer "$stamp" -name '*.aar')" ] && exit 0
rm -rf "$target/aars"
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e 's#(<attr name="android:[^"]*") format="[^"]*"#$1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
    fi
done
touch "$stamp"
