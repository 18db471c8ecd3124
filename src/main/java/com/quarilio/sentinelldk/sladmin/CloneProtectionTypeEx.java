/*
 * Extended clone-protection settings for a product: separate physical_machine and virtual_machine
 * child elements, written in that order. Both are marked required for schema generation, but the
 * setters accept null, so a caller must set both before marshalling to produce both elements.
 */
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloneProtectionTypeEx", propOrder = {
    "physicalMachine",
    "virtualMachine"
})
public class CloneProtectionTypeEx {

    // The required flag shapes the generated schema only; this class does not reject null or
    // enforce the flag itself.
    @XmlElement(name = "physical_machine", required = true)
    protected PhysicalMachineCloneProtectionType physicalMachine;
    @XmlElement(name = "virtual_machine", required = true)
    protected VirtualMachineCloneProtectionType virtualMachine;

    public PhysicalMachineCloneProtectionType getPhysicalMachine() {
        return physicalMachine;
    }

    public void setPhysicalMachine(PhysicalMachineCloneProtectionType value) {
        this.physicalMachine = value;
    }

    public VirtualMachineCloneProtectionType getVirtualMachine() {
        return virtualMachine;
    }

    public void setVirtualMachine(VirtualMachineCloneProtectionType value) {
        this.virtualMachine = value;
    }

}
