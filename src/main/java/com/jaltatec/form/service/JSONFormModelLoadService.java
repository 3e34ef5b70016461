package com.jaltatec.form.service;

import com.jaltatec.service.IService;

/**
 * The service a JSONFormModel loads its form data through (JSONFormModel.setLoadService).
 */
public interface JSONFormModelLoadService extends IService {
}
