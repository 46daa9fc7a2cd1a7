#!/usr/bin/env bash
# Called by Maven (phase generate-sources): links into <staged dir> the files of src/main/java that the
# build compiles, as build-sources/*.txt list them (one per part). Each line is a path under
# src/main/java, a file or a folder, shell globs allowed; a line "-path" leaves that file or folder out;
# "#" starts a comment. A second argument names one more list, staged after them. Tests of a part that
# is not staged are left out too. When every part compiles whole, each list is just its folder.
set -euo pipefail
OUT=${1:?usage: stage-sources.sh <staged dir> [extra list]}
EXTRA=${2:-}
BASE=$(cd "$(dirname "$0")" && pwd)
SRC="$BASE/src/main/java"
rm -rf "$OUT"; mkdir -p "$OUT"
# the app's classes of an earlier build would hide a file no longer staged (the AARs' classes stay)
rm -rf "$(dirname "$OUT")/classes/com/valneria" "$(dirname "$OUT")/classes/app" "$(dirname "$OUT")/test-classes"
shopt -s globstar nullglob
cd "$SRC"
declare -A keep=()
for list in "$BASE"/build-sources/*.txt ${EXTRA:+"$EXTRA"}; do
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    [ -n "$line" ] || continue
    if [[ $line == -* ]]; then
      for p in ${line#-}; do
        if [ -d "$p" ]; then for f in "$p"/**/*; do unset "keep[$f]"; done; else unset "keep[$p]"; fi
      done
    else
      for p in $line; do
        if [ -d "$p" ]; then for f in "$p"/**/*.kt "$p"/**/*.java; do keep[$f]=1; done
        elif [ -f "$p" ]; then keep[$p]=1
        else echo "stage-sources.sh: $list: no such file: $p" >&2; exit 1; fi
      done
    fi
  done < "$list"
done
for f in "${!keep[@]}"; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"
done
# tests go to <staged dir>-test; those of a part (src/test/java/com/valneria/<part>/) only while that part is staged
TESTS="$OUT-test"; rm -rf "$TESTS"; mkdir -p "$TESTS"; n=0
cd "$BASE/src/test/java" 2>/dev/null && for f in **/*.kt **/*.java; do
  if [[ $f =~ ^com/valneria/([^/]+)/ ]] && [ ! -d "$OUT/com/valneria/${BASH_REMATCH[1]}" ]; then continue; fi
  mkdir -p "$TESTS/$(dirname "$f")"; ln -s "$BASE/src/test/java/$f" "$TESTS/$f"; n=$((n + 1))
done
echo "stage-sources.sh: ${#keep[@]} source files, $n test files"
