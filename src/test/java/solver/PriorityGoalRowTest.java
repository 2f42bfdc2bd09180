/*
 * Checks PriorityGoalRow's pivot choice, row substitution and array growth. Strength vectors are
 * read from the highest non-zero slot down: a variable is negative when that slot is negative.
 * pickPivot returns the smallest negative variable whose strength is not excluded. var() makes a
 * variable with one strength and one slot set.
 */
package solver;

import static org.junit.Assert.*;

import com.google.firebase.messaging.f_2;
import org.junit.Test;

public class PriorityGoalRowTest {
    private static SolverVariable var(int strength, int slot, float value) {
        SolverVariable v = new SolverVariable();
        v.strength = strength;
        v.strengthVector[slot] = value;
        return v;
    }

    @Test
    public void pickPivotTakesSmallestNegativeVector() {
        PriorityGoalRow row = new PriorityGoalRow(new f_2(0));
        assertNull(row.pickPivot(new boolean[9]));
        SolverVariable positive = var(0, 5, 1f);
        // Slot 5 is the highest and positive, so the -5 in slot 3 does not make this variable
        // negative.
        positive.strengthVector[3] = -5f;
        SolverVariable a = var(0, 3, -1f), b = var(1, 3, -2f), tie = var(1, 3, -2f), excluded = var(2, 3, -9f);
        for (SolverVariable v : new SolverVariable[] {positive, a, b, tie, excluded}) row.addVariable(v);
        boolean[] exclude = new boolean[9];
        exclude[2] = true;
        // Strength 2 is excluded. Of -1, -2 and -2, b wins, and the equal tie found later does not
        // replace it.
        assertSame(b, row.pickPivot(exclude));
        assertSame(excluded, row.pickPivot(new boolean[9]));
        row.removeVariable(a);
        row.removeVariable(b);
        row.removeVariable(tie);
        row.removeVariable(excluded);
        assertNull(row.pickPivot(new boolean[9]));
    }

    @Test
    public void updateFromRowSubstitutesThePivotRow() {
        PriorityGoalRow goal = new PriorityGoalRow(new f_2(0));
        SolverVariable pivot = var(0, 0, 0.50005f), x = var(0, 0, 0.5f), y = var(0, 1, 1f), z = var(0, 4, 7f);
        goal.addVariable(pivot);
        goal.addVariable(x);
        goal.addVariable(y);
        // The row defines pivot by constant 3 and entries x −1, y 2 and z 2; substituting it drops
        // pivot from the goal.
        SolverRow row = new PriorityGoalRow(new f_2(0));
        row.variable = pivot;
        row.constantValue = 3f;
        row.entries.add(x, -1f);
        row.entries.add(y, 2f);
        row.entries.add(z, 2f);
        goal.updateFromRow(new SolverSystem(), row, false);
        assertEquals(2, goal.size);
        assertSame(y, goal.variables[0]);
        assertSame(z, goal.variables[1]);
        // x's 0.5 minus the pivot's 0.50005 leaves −0.00005, close enough to zero that x leaves
        // the goal with its slot cleared.
        assertFalse(x.inGoal);
        assertFalse(pivot.inGoal);
        assertEquals(0f, x.strengthVector[0], 0f);
        // y gains 2 × 0.50005 = 1.0001 and keeps slot 1. z is new to the goal and takes the scaled
        // pivot vector in place of its own, losing the 7 in slot 4.
        assertEquals(1.0001f, y.strengthVector[0], 1e-6f);
        assertEquals(1f, y.strengthVector[1], 0f);
        assertTrue(z.inGoal);
        assertTrue(z.rows.contains(goal));
        assertEquals(1.0001f, z.strengthVector[0], 1e-6f);
        assertEquals(0f, z.strengthVector[4], 0f);
        // The constant gains the row's 3 times each coefficient: 3 × (−1 + 2 + 2) = 9.
        assertEquals(9f, goal.constantValue, 1e-6f);
    }

    @Test
    public void addVariableGrowsAndToStringListsEntries() {
        PriorityGoalRow row = new PriorityGoalRow(new f_2(0));
        int capacity = row.variables.length;
        StringBuilder expected = new StringBuilder(" goal -> (0.0) : ");
        // capacity + 1 additions force one growth, and sortBuffer must grow with variables.
        for (int i = 0; i <= capacity; i++) {
            SolverVariable v = var(i % 9, i % 9, -i);
            row.addVariable(v);
            expected.append(v).append(' ');
        }
        assertEquals(capacity + 1, row.size);
        assertTrue(row.sortBuffer.length >= row.variables.length);
        assertFalse(row.isEmpty());
        // The header shows the constant 0.0, followed by each variable and a space, in the order
        // added.
        assertEquals(expected.toString(), row.toString());
    }
}
