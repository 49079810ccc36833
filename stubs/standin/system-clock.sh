#!/bin/sh
# Stand-in of the command that sets this machine's clock (date -s): the web application's system time
# job (011_com SysTimeAction, SYSTIMECMD of 011_com's atic.conf) runs it with the new time
# (yyyy-MM-dd HH:mm:ss) as its last argument. It changes no clock: it keeps the clock it is set to, as
# the time set and its offset in seconds from this machine's clock, in target/system-clock of the
# project, and prints the new time as date -s does. Run with no argument, it prints its clock's time.
# A time that date cannot read is refused (exit status 1), as date -s refuses it.
state="$(dirname "$0")/../../target/system-clock"
if [ $# -eq 0 ]; then
  offset=$(sed -n 2p "$state" 2>/dev/null)
  exec date -d "@$(( $(date +%s) + ${offset:-0} ))"
fi
eval "set -- \"\${$#}\""
new=$(date -d "$1" +%s) || exit 1
mkdir -p "$(dirname "$state")"
printf '%s\n%s\n' "$1" "$((new - $(date +%s)))" > "$state"
date -d "@$new"
