package com.velvorio.module_all.event;

import com.velvorio.module_zz.model.DeliveryTemplateDataVO;
import java.util.List;

/**
 * A change to a delivery template list: act (1 delete, 2 add, 3 default list, 4 rename), the template type and the list after the change; position and name for a delete or rename.
 */
public class EDeliverEvent {
    private int act;
    private int type;
    private List<DeliveryTemplateDataVO> dataVOS;
    private int position;
    private String name;

    /**
     * Position and name are not set here. For a delete or rename, call the setters after
     * construction; otherwise they read 0 and null.
     */
    public EDeliverEvent(int act, int type, List<DeliveryTemplateDataVO> dataVOS) {
        this.act = act;
        this.type = type;
        this.dataVOS = dataVOS;
    }

    public int getAct() {
        return act;
    }

    public int getType() {
        return type;
    }

    /**
     * The list after the change, passed through as is and not copied.
     */
    public List<DeliveryTemplateDataVO> getDataVOS() {
        return dataVOS;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
