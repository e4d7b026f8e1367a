/*
 * Bundles one consultation list entry parsed with Gson: the consultation, its order, the patient,
 * the chat channel, a card and a list of items, each read from its own key. There is no logic
 * here. Each nested object is null when its key is missing, so callers must check each part
 * separately.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.chat.IMChannelModel;

import java.util.List;

public class ConsulationListModel {

    @Expose
    @SerializedName("consultation")
    private ConsulationModel consultation;

    @Expose
    @SerializedName("order")
    private OrderModel order;

    @Expose
    @SerializedName("patient")
    private User patient;

    /**
     * Uses the same IMChannelModel type as the channel list models.
     */
    @Expose
    @SerializedName("channel")
    private IMChannelModel channel;

    @Expose
    @SerializedName("card")
    private CardModel card;

    /**
     * The key "items" maps to the field itemList, so the accessor names differ from the JSON key.
     */
    @Expose
    @SerializedName("items")
    private List<ItemListModel> itemList;

    public ConsulationModel getConsultation() {
        return consultation;
    }

    public void setConsultation(ConsulationModel consultation) {
        this.consultation = consultation;
    }

    public OrderModel getOrder() {
        return order;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }

    public List<ItemListModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListModel> itemList) {
        this.itemList = itemList;
    }

    public User getPatient() {
        return patient;
    }

    public void setPatient(User patient) {
        this.patient = patient;
    }

    public IMChannelModel getChannel() {
        return channel;
    }

    public void setChannel(IMChannelModel channel) {
        this.channel = channel;
    }

    public CardModel getCard() {
        return card;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }
}
