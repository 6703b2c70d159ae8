/*
 * Builds the list of entries an expression editor offers, in this order: four operators, one
 * wrapper per variable, constant or function chip type in the model, then one literal and one
 * group entry. The list is then sorted by display name using the data format context of the window
 * that the given node belongs to.
 */
package ln.belnovo.chiptype.expression.wrapper;

import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_data.i18n.UIName;
import ln.base_data.locale.DataFormatContext;
import ln.ui_node.UINode;
import ln.ui_node.window.UIWindow;
import ln.belnovo.chiptype.expression.OperatorType;
import ln.belnovo.chiptype.waste.ChipType;
import ln.belnovo.chiptype.waste.ChipTypeModel;
import ln.belnovo.chiptype.waste.ConstChipType;
import ln.belnovo.chiptype.waste.FunctionChipType;
import ln.belnovo.chiptype.waste.VarChipType;

import org.jetbrains.annotations.NotNull;

public final class WrapperFactory {
    private WrapperFactory() {
    }

    public static W_ObservableList<ExpressionPartWrapper> createWrapperList(@NotNull UINode node, @NotNull ChipTypeModel model) {
        W_ObservableList<ExpressionPartWrapper> list = W_ObservableList.of();

        list.inject(createOperatorWrapper(OperatorType.PLUS));
        list.inject(createOperatorWrapper(OperatorType.MINUS));
        list.inject(createOperatorWrapper(OperatorType.MULTIPLY));
        list.inject(createOperatorWrapper(OperatorType.DIVIDE));

        // A chip type of any other kind gets no entry.
        for (ChipType ct : model.propChipTypeList()) {
            if (ct instanceof VarChipType) {
                list.inject(new VarChipTypeWrapper((VarChipType) ct));
            } else if (ct instanceof ConstChipType) {
                list.inject(new ConstChipTypeWrapper((ConstChipType) ct));
            } else if (ct instanceof FunctionChipType) {
                list.inject(new FunctionChipTypeWrapper((FunctionChipType) ct));
            }
        }

        list.inject(createLiteralWrapper());
        list.inject(createGroupWrapper());

        // The comparator compares names through this context, so the final order follows name
        // comparison rather than insertion order. The group's "(" and the operator signs are
        // sorted among the chip type names and "Literal" instead of staying at the ends.
        DataFormatContext context = ((UIWindow) node.getUIWindow().get()).getDataFormatContext().get();
        list.sort((wrapper, wrapper1) -> ((UIName) wrapper.getName().getValueAsObject())
                .compareTo((UIName) wrapper1.getName().getValueAsObject(), context));

        return list;
    }

    private static ExpressionPartWrapper createLiteralWrapper() {
        return new LiteralWrapper();
    }

    private static ExpressionPartWrapper createOperatorWrapper(OperatorType operatorType) {
        return new OperatorWrapper(operatorType);
    }

    private static ExpressionPartWrapper createGroupWrapper() { return new GroupWrapper(); }
}
