/*
 * JAXB base type for license terms: up to seven optional child elements, written in propOrder
 * order, cover days to expiration, execution count, expiration date, a perpetual marker,
 * concurrency and remote-desktop and virtual-machine access. @XmlSeeAlso brings
 * LicensePropertiesType into the context so that subclass can stand in for this type. Nothing here
 * checks that the chosen terms agree with each other; each setter just stores its value.
 */
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseLicensePropertiesType", propOrder = {
    "daysToExpiration",
    "executionCount",
    "expirationDate",
    "perpetual",
    "concurrency",
    "remoteDesktopAccess",
    "virtualMachineAccess"
})
@XmlSeeAlso({
    LicensePropertiesType.class
})
public class BaseLicensePropertiesType {

    // Boxed Integer rather than int, so a missing days_to_expiration element stays null and is not
    // confused with 0.
    @XmlElement(name = "days_to_expiration")
    protected Integer daysToExpiration;
    @XmlElement(name = "execution_count")
    protected ExecutionCountType executionCount;
    @XmlElement(name = "expiration_date")
    protected ExpirationDateType expirationDate;
    // The perpetual element's presence is carried by a non-null PerpetualType; set null to omit
    // it.
    protected PerpetualType perpetual;
    // This is typed as the ConcurrencyType subclass rather than the base, so only that subclass
    // can be set here.
    protected ConcurrencyType concurrency;
    @XmlElement(name = "remote_desktop_access")
    protected RemoteDesktopAccess remoteDesktopAccess;
    @XmlElement(name = "virtual_machine_access")
    protected VirtualMachineAccess virtualMachineAccess;

    public Integer getDaysToExpiration() {
        return daysToExpiration;
    }

    public void setDaysToExpiration(Integer value) {
        this.daysToExpiration = value;
    }

    public ExecutionCountType getExecutionCount() {
        return executionCount;
    }

    public void setExecutionCount(ExecutionCountType value) {
        this.executionCount = value;
    }

    public ExpirationDateType getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(ExpirationDateType value) {
        this.expirationDate = value;
    }

    public PerpetualType getPerpetual() {
        return perpetual;
    }

    public void setPerpetual(PerpetualType value) {
        this.perpetual = value;
    }

    public ConcurrencyType getConcurrency() {
        return concurrency;
    }

    public void setConcurrency(ConcurrencyType value) {
        this.concurrency = value;
    }

    public RemoteDesktopAccess getRemoteDesktopAccess() {
        return remoteDesktopAccess;
    }

    public void setRemoteDesktopAccess(RemoteDesktopAccess value) {
        this.remoteDesktopAccess = value;
    }

    public VirtualMachineAccess getVirtualMachineAccess() {
        return virtualMachineAccess;
    }

    public void setVirtualMachineAccess(VirtualMachineAccess value) {
        this.virtualMachineAccess = value;
    }

}
