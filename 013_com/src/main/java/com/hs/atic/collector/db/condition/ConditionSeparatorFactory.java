/*
 * Hands out the operators that ConditionClause places between a column and its value. One eagerly
 * created instance serves all callers. Each method returns a new stateless object whose toSql
 * yields a fixed string. Comparison strings carry spaces on both sides, so they join directly
 * between a column name and the ? placeholder; order gives a single space and limit a bare comma.
 */
package com.hs.atic.collector.db.condition;

public class ConditionSeparatorFactory {

    /**
     * Created at class load, so getInstance needs no synchronization.
     */
    private static ConditionSeparatorFactory instance = new ConditionSeparatorFactory();

    public static ConditionSeparatorFactory getInstance() {
        return ConditionSeparatorFactory.instance;
    }

    public ConditionSeparator biggerThan() {
        return new ConditionSeparatorBiggerThan();
    }

    public ConditionSeparator equal() {
        return new ConditionSeparatorEqual();
    }

    public ConditionSeparator lessThan() {
        return new ConditionSeparatorLessThan();
    }

    /**
     * The negated names map as notBiggerThan to <=, notEqual to <> and notLessThan to >=.
     */
    public ConditionSeparator notBiggerThan() {
        return new ConditionSeparatorNotBiggerThan();
    }

    public ConditionSeparator notEqual() {
        return new ConditionSeparatorNotEqual();
    }

    public ConditionSeparator notLessThan() {
        return new ConditionSeparatorNotLessThan();
    }

    /**
     * Joins column and value in an ORDER BY; for example, PKID and DESC become PKID DESC.
     */
    public ConditionSeparator order() {
        return new ConditionSeparatorOrder();
    }

    /**
     * Its toSql is a bare comma with no spaces, unlike the comparison operators.
     */
    public ConditionSeparator limit() {
        return new ConditionSeparatorLimit();
    }

    /**
     * The nested classes are private, so callers obtain them only through the factory methods.
     */
    private static class ConditionSeparatorLimit implements ConditionSeparator {

        @Override
        public String toSql() {
            return ",";
        }
    }

    private static class ConditionSeparatorOrder implements ConditionSeparator {

        @Override
        public String toSql() {
            return " ";
        }
    }

    private static class ConditionSeparatorNotLessThan implements
            ConditionSeparator {

        @Override
        public String toSql() {
            return " >= ";
        }
    }

    private static class ConditionSeparatorNotEqual implements ConditionSeparator {

        @Override
        public String toSql() {
            return " <> ";
        }
    }

    private static class ConditionSeparatorNotBiggerThan implements
            ConditionSeparator {

        @Override
        public String toSql() {
            return " <= ";
        }
    }

    private static class ConditionSeparatorLessThan implements ConditionSeparator {

        @Override
        public String toSql() {
            return " < ";
        }
    }

    private static class ConditionSeparatorEqual implements ConditionSeparator {

        @Override
        public String toSql() {
            return " = ";
        }
    }

    private static class ConditionSeparatorBiggerThan implements
            ConditionSeparator {

        @Override
        public String toSql() {
            return " > ";
        }
    }
}
