package com.hs.lego.nem.fault.sdk.model;

/**
 * Enumerations of the alarm model. Each constant carries a fixed int code (getValue); ILLEGAL, where
 * present, is -1 and marks "not set".
 */
public final class FaultEnum {

    private FaultEnum() {
    }

    /**
     * Alarm severity. The codes rise with severity: WARNING 1, MINOR 2, MAJOR 3, CRITICAL 4, as the
     * severity byte of a fault record.
     */
    public enum AlarmSeverity {
        /**
         * Declared from CRITICAL down, so ordinal order runs opposite to the code. For example,
         * CRITICAL.compareTo(WARNING) is negative though 4 > 1, so compare getValue, not ordinal
         * or compareTo.
         */
        CRITICAL(4), MAJOR(3), MINOR(2), WARNING(1), ILLEGAL(-1);

        private final int value;

        AlarmSeverity(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Severity for a code; ILLEGAL for a code that names no severity.
         */
        public static AlarmSeverity getSeverity(int value) {
            // Codes 0 or 5, and -1 itself, fall through to ILLEGAL rather than throwing.
            for (AlarmSeverity severity : values()) {
                if (severity.value == value) {
                    return severity;
                }
            }
            return ILLEGAL;
        }

        /**
         * Every real severity, from CRITICAL down to WARNING; ILLEGAL is left out.
         */
        public static AlarmSeverity[] getAllSeverity() {
            // A new array on each call, so a caller may change it without affecting others.
            return new AlarmSeverity[] {CRITICAL, MAJOR, MINOR, WARNING};
        }
    }

    /**
     * Clear state: 0 uncleared, 1 cleared.
     */
    public enum ClearState {
        /**
         * No ILLEGAL constant and no lookup here, so a code other than 0 or 1 has no constant.
         */
        UNCLEARED(0), CLEARED(1);

        private final int value;

        ClearState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Confirm state: 0 unconfirmed, 1 confirmed.
     */
    public enum ConfirmState {
        UNCONFIRMED(0), CONFIRMED(1);

        private final int value;

        ConfirmState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Kind of a fault definition: an alarm that stays until cleared, or a one-off event.
     */
    public enum AlarmType {
        ALARM(1), EVENT(2), ILLEGAL(-1);

        private final int value;

        AlarmType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Type of the trap that reports a fault: raising an alarm, clearing it, or an event.
     */
    public enum TrapType {
        /**
         * Codes differ between enums: EVENT is 3 here but 2 in AlarmType and PDUType, so never mix
         * codes of different enums.
         */
        ALARM(1), CLEAR(2), EVENT(3), ILLEGAL(-1);

        private final int value;

        TrapType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Type of the object an alarm PDU carries.
     */
    public enum PDUType {
        ALARM(1), EVENT(2), ILLEGAL(-1);

        private final int value;

        PDUType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Type of a northbound fault message: one for an alarm, one for an event.
     */
    public enum NorthTrapType {
        ALARM(1), EVENT(2);

        private final int value;

        NorthTrapType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * How an alarm synchronization task is started: by the scheduler or by a user.
     */
    public enum AlarmSyncType {
        AUTO(1), MANUAL(2);

        private final int value;

        AlarmSyncType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
