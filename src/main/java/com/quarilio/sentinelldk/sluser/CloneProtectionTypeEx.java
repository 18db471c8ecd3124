package com.quarilio.sentinelldk.sluser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CloneProtectionTypeEx complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CloneProtectionTypeEx">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="physical_machine" type="{http://www.safenet-inc.com/sentinelldk}PhysicalMachineCloneProtectionType"/>
 *         &lt;element name="virtual_machine" type="{http://www.safenet-inc.com/sentinelldk}VirtualMachineCloneProtectionType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloneProtectionTypeEx", propOrder = {
    "physicalMachine",
    "virtualMachine"
})
public class CloneProtectionTypeEx {

    // required = true marks both elements mandatory in the schema. The setters still accept null,
    // and nothing here checks that both are set before marshalling.
    @XmlElement(name = "physical_machine", required = true)
    protected PhysicalMachineCloneProtectionType physicalMachine;
    // The physical and virtual settings are independent and come from separate enums with
    // different constant sets. For example, PM_TYPE_2 has no virtual counterpart.
    @XmlElement(name = "virtual_machine", required = true)
    protected VirtualMachineCloneProtectionType virtualMachine;

    /**
     * Gets the value of the physicalMachine property.
     * 
     * @return
     *     possible object is
     *     {@link PhysicalMachineCloneProtectionType }
     *     
     */
    public PhysicalMachineCloneProtectionType getPhysicalMachine() {
        return physicalMachine;
    }

    /**
     * Sets the value of the physicalMachine property.
     * 
     * @param value
     *     allowed object is
     *     {@link PhysicalMachineCloneProtectionType }
     *     
     */
    public void setPhysicalMachine(PhysicalMachineCloneProtectionType value) {
        this.physicalMachine = value;
    }

    /**
     * Gets the value of the virtualMachine property.
     * 
     * @return
     *     possible object is
     *     {@link VirtualMachineCloneProtectionType }
     *     
     */
    public VirtualMachineCloneProtectionType getVirtualMachine() {
        return virtualMachine;
    }

    /**
     * Sets the value of the virtualMachine property.
     * 
     * @param value
     *     allowed object is
     *     {@link VirtualMachineCloneProtectionType }
     *     
     */
    public void setVirtualMachine(VirtualMachineCloneProtectionType value) {
        this.virtualMachine = value;
    }

}
